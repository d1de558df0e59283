/*
 * Slot search criteria: a start moment with its UTC offset, a slot type, and an optional list of
 * modes that is null by default.
 */
package com.elsavia.data.repo.chatbotRepo

import org.threeten.bp.OffsetDateTime

data class ChatbotAppointmentSlotFilter(
    val startDate: OffsetDateTime,
    val type: ChatbotAppointmentSlotType,
    val modes: List<ChatbotAppointmentMode>? = null
)
