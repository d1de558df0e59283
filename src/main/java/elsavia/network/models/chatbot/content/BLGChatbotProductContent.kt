package elsavia.network.models.chatbot.content

import elsavia.network.models.chatbot.BLGChatbotSupportedContentType
import com.elsavia.apollo.queries.fragment.ChatbotProductContentFragment

/**
 * Mapped Product content
 *
 * @property allowRating Allow/disallow rating in the chatbot UI
 * @property products a List of String which represents products
 * @property contentType Content type
 */
data class BLGChatbotProductContent(
    val allowRating: Boolean,
    val products: List<String>,
    val contentType: BLGChatbotSupportedContentType
) : BLGChatbotContent() {
    companion object {
        /**
         * Products holds the response's productsIds as given, so their order and any duplicates
         * are kept. The content type is always PRODUCT, never read from the response.
         */
        fun from(response: ChatbotProductContentFragment) = BLGChatbotProductContent(
            allowRating = response.allowRating,
            products = response.productsIds,
            contentType = BLGChatbotSupportedContentType.PRODUCT
        )
    }
}
