/*
 * Booking outcome: a success flag plus optional error messages.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotBookAppointmentResponse(
    val errors: List<String>? = null,
    val isSuccess: Boolean
)
