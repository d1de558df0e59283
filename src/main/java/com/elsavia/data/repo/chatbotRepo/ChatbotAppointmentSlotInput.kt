/*
 * Identifies one slot to book, together with the chosen mode and the slot type.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotAppointmentSlotInput(
    val mode: ChatbotAppointmentMode,
    val slotId: String,
    val type: ChatbotAppointmentSlotType
)
