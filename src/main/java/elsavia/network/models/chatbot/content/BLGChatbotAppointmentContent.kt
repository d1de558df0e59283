/*
 * Turns an appointment content fragment from the Apollo query response into a typed chatbot
 * content value within the sealed content hierarchy.
 */
package elsavia.network.models.chatbot.content

import elsavia.network.models.chatbot.BLGChatbotAdditionalDataAppointment
import elsavia.network.models.chatbot.BLGChatbotSupportedContentType
import com.elsavia.apollo.queries.fragment.ChatbotAppointmentContentFragment

/**
 * Mapped Appointment content
 *
 * @property contentType Content type
 * @property allowRating Allow/disallow rating in the chatbot UI
 * @property additionalData Appointment data
 */
data class BLGChatbotAppointmentContent(
    val contentType: BLGChatbotSupportedContentType,
    val allowRating: Boolean,
    val additionalData: BLGChatbotAdditionalDataAppointment
) : BLGChatbotContent() {
    companion object {
        /**
         * The content type is fixed to APPOINTMENT rather than read from the response. The rating
         * flag is copied as is, and the nested appointment data is unwrapped to its fragment
         * before being mapped by its own from.
         */
        fun from(response: ChatbotAppointmentContentFragment) = BLGChatbotAppointmentContent(
            contentType = BLGChatbotSupportedContentType.APPOINTMENT,
            allowRating = response.allowRating,
            additionalData = BLGChatbotAdditionalDataAppointment.from(
                response.appointmentAdditionalData.chatbotAppointmentAdditionalData
            )
        )
    }
}
