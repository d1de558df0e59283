/*
 * Builds a short-link chatbot content model from a query fragment, copying its rating flag and
 * text and converting its link type with toBLGChatbotShortLinkType.
 */
package elsavia.network.models.chatbot.content

import elsavia.network.models.chatbot.BLGChatbotShortLinkType
import elsavia.network.models.chatbot.BLGChatbotSupportedContentType
import elsavia.network.models.chatbot.toBLGChatbotShortLinkType

import com.elsavia.apollo.queries.fragment.ChatbotShortLinkContentFragment

data class BLGChatbotShortLinkContent(
    val contentType: BLGChatbotSupportedContentType,
    val allowRating: Boolean,
    val text: String,
    val shortLinkType: BLGChatbotShortLinkType
) : BLGChatbotContent() {
    companion object {
        /**
         * contentType has no default in this class, unlike the text and video models, so this
         * factory must always pass SHORT_LINK itself.
         */
        fun from(response: ChatbotShortLinkContentFragment): BLGChatbotShortLinkContent {
            return BLGChatbotShortLinkContent(
                contentType = BLGChatbotSupportedContentType.SHORT_LINK,
                allowRating = response.allowRating,
                text = response.text,
                shortLinkType = response.shortLinkType.toBLGChatbotShortLinkType()
            )
        }
    }
}
