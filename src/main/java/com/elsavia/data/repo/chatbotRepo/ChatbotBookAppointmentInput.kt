/*
 * Groups the customer, metadata and slot inputs needed to book an appointment.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotBookAppointmentInput(
    val customer: ChatbotCustomerAppointmentInput,
    val metadata: ChatbotAppointmentMetadataInput,
    val slot: ChatbotAppointmentSlotInput
)
