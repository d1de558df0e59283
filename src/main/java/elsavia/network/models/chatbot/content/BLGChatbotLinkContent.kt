package elsavia.network.models.chatbot.content

import elsavia.network.models.chatbot.BLGChatbotSupportedContentType
import com.elsavia.apollo.queries.fragment.ChatbotLinkContentFragment

/**
 * Mapped Link content
 *
 * @property allowRating Allow/disallow rating in the chatbot UI
 * @property links a List of String which represents links
 * @property contentType Content type
 */
data class BLGChatbotLinkContent(
    val allowRating: Boolean,
    val links: List<String>,
    val contentType: BLGChatbotSupportedContentType
) : BLGChatbotContent() {
    companion object {
        /**
         * Links are passed through as the response lists them, with no filtering, so an empty list
         * stays empty. The content type is always LINK.
         */
        fun from(response: ChatbotLinkContentFragment) = BLGChatbotLinkContent(
            allowRating = response.allowRating,
            links = response.links,
            contentType = BLGChatbotSupportedContentType.LINK
        )
    }
}
