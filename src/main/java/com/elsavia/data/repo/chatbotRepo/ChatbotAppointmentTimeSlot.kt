/*
 * One slot with local start and end times that carry no date or offset, an availability flag, its
 * offered modes, an id and a type.
 */
package com.elsavia.data.repo.chatbotRepo

import org.threeten.bp.LocalTime

data class ChatbotAppointmentTimeSlot(
    val startTime: LocalTime,
    val endTime: LocalTime,
    val isAvailable: Boolean,
    val modes: List<ChatbotAppointmentMode>,
    val id: String,
    val type: ChatbotAppointmentSlotType
)
