/*
 * productId, type and mode are required; phoneNumber defaults to null, but nullable
 * externalFolderId must be passed.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotAppointmentAdditionalData(
    val phoneNumber: String? = null,
    val productId: String,
    val type: ChatbotAppointmentType,
    val mode: ChatbotAppointmentMode,
    val externalFolderId: String?
)
