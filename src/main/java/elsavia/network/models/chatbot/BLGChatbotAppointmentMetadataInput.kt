/*
 * Appointment metadata for a chatbot input; each field defaults to null.
 */
package elsavia.network.models.chatbot

data class BLGChatbotAppointmentMetadataInput (
    val externalFolderId:String? = null,
    val orderId:String? = null,
    val productId:String? = null,
    val appointmentReason:String? = null
    )
