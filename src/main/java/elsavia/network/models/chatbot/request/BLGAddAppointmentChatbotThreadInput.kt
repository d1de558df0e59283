/*
 * Appointment thread request data; only externalFolderId may be null.
 */
package elsavia.network.models.chatbot.request

data class BLGAddAppointmentChatbotThreadInput(
    val appointmentDescription: String,
    val phoneNumber: String,
    val productName: String,
    val externalFolderId: String?,
)
