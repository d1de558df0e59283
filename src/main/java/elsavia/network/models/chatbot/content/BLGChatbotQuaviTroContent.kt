package elsavia.network.models.chatbot.content

import elsavia.network.models.chatbot.BLGChatbotAdditionalDataQuaviTro
import elsavia.network.models.chatbot.BLGChatbotSupportedContentType
import com.elsavia.apollo.queries.fragment.ChatbotQuaviTroContentFragment

/**
 * Mapped QuaviTro content
 *
 * @property contentType Content type
 * @property additionalData QuaviTro data
 */
data class BLGChatbotQuaviTroContent(
    val contentType: BLGChatbotSupportedContentType,
    val additionalData: BLGChatbotAdditionalDataQuaviTro
) : BLGChatbotContent() {
    companion object {
        /**
         * Unlike most other contents, this one has no rating flag. The content type is always
         * QUAVITRO, and the data is mapped from its nested fragment.
         */
        fun from(response: ChatbotQuaviTroContentFragment) = BLGChatbotQuaviTroContent(
            contentType = BLGChatbotSupportedContentType.QUAVITRO,
            additionalData = BLGChatbotAdditionalDataQuaviTro.from(response.quaviTroAdditionalData.chatbotQuaviTroAdditionalData)
        )
    }
}
