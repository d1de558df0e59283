/*
 * Optional appointment metadata; each field defaults to null, so callers set only the values they
 * have.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotAppointmentMetadataInput(
    val externalFolderId: String? = null,
    val orderId: String? = null,
    val productId: String? = null,
    val appointmentReason: String? = null
)
