/*
 * Every field is a required String except externalFolderId, which may be omitted.
 */
package com.elsavia.data.repo.chatbotRepo

data class AddAppointmentChatbotThreadInput(
    val appointmentDescription: String,
    val phoneNumber: String,
    val productName: String,
    /**
     * 'null' per default
     */
    val externalFolderId: String? = null
)
