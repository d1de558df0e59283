/*
 * Carries a single optional phone number as the chatbot appointment input.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotCustomerAppointmentInput(
    val phoneNumber: String?
)
