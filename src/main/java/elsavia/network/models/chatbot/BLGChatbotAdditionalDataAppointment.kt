/*
 * Holds appointment details attached to a chatbot message, built from the
 * ChatbotAppointmentAdditionalData fragment: from copies the string fields directly and converts
 * the generated appointment type and mode enums through toBLGChatbotAppointmentType and
 * toBLGChatbotAppointmentMode.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.fragment.ChatbotAppointmentAdditionalData

data class BLGChatbotAdditionalDataAppointment(
    val externalFolderId: String?,
    val phoneNumber: String?=null,
    val appointmentType: BLGChatbotAppointmentType,
    val mode: BLGChatbotAppointmentMode,
    val productId: String
) {
    companion object {
        /**
         * from always passes phoneNumber, so its default only matters when the class is built
         * directly; productId must be non-null.
         */
        fun from(response: ChatbotAppointmentAdditionalData):BLGChatbotAdditionalDataAppointment {
            return with(response){
                BLGChatbotAdditionalDataAppointment(
                    externalFolderId = externalFolderId,
                    phoneNumber = phoneNumber,
                    appointmentType = appointmentType.toBLGChatbotAppointmentType(),
                    mode = mode.toBLGChatbotAppointmentMode(),
                    productId = productId
                )
            }
        }
    }
}
