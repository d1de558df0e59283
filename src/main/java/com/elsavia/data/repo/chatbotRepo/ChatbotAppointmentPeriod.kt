/*
 * Groups a list of appointment time slots under a single title.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotAppointmentPeriod(
    val slots: List<ChatbotAppointmentTimeSlot>,
    val title: String
)
