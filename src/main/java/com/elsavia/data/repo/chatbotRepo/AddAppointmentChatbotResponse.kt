/*
 * Single-field result holding the appointment summary text as a String.
 */
package com.elsavia.data.repo.chatbotRepo

data class AddAppointmentChatbotResponse(
    val appointmentSumup: String
)
