/*
 * Appointment chatbot content whose type defaults to APPOINTMENT, with a rating flag and extra
 * data.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotAppointmentContent(
    val contentType: ChatbotSupportedContentType = ChatbotSupportedContentType.APPOINTMENT,
    val allowRating: Boolean,
    val additionalData: ChatbotAppointmentAdditionalData
) : ChatbotContent()
