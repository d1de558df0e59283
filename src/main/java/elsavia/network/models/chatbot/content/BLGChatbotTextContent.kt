/*
 * Builds a plain-text chatbot content model from a text content fragment, carrying over its text
 * and rating flag.
 */
package elsavia.network.models.chatbot.content

import elsavia.network.models.chatbot.BLGChatbotSupportedContentType

import com.elsavia.apollo.queries.fragment.ChatbotTextContentFragment

data class BLGChatbotTextContent(
    val text: String,
    val allowRating: Boolean,
    val contentType: BLGChatbotSupportedContentType = BLGChatbotSupportedContentType.TEXT
) : BLGChatbotContent() {
    companion object {
        /**
         * TEXT is passed explicitly even though it is the constructor default, so objects from
         * this factory and from direct construction agree.
         */
        fun from(response: ChatbotTextContentFragment): BLGChatbotTextContent {
            return BLGChatbotTextContent(
                text = response.text,
                allowRating = response.allowRating,
                contentType = BLGChatbotSupportedContentType.TEXT
            )
        }
    }
}
