package elsavia.network.models.chatbot.content

import elsavia.network.models.chatbot.BLGChatbotSupportedContentType
import com.elsavia.apollo.queries.fragment.ChatbotCall3011ContentFragment

/**
 * Mapped Call3011 content
 *
 * @property contentType Content type
 * @property allowRating Allow/disallow rating in the chatbot UI
 */
data class BLGChatbotCall3011Content(
    val contentType: BLGChatbotSupportedContentType,
    val allowRating: Boolean
) : BLGChatbotContent() {
    companion object {
        /**
         * Carries nothing beyond the rating flag. The content type is always CALL_3011 and is
         * never taken from the response.
         */
        fun from(response: ChatbotCall3011ContentFragment) = BLGChatbotCall3011Content(
            contentType = BLGChatbotSupportedContentType.CALL_3011,
            allowRating = response.allowRating
        )
    }
}
