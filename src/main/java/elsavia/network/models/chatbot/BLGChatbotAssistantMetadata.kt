/*
 * Holds optional details about a purchased item: product, sale, line item, buying date, name and
 * brand. It converts them into the generated GraphQL ChatbotAssistantMetadataInput.
 */
package elsavia.network.models.chatbot

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.ChatbotAssistantMetadataInput

data class BLGChatbotAssistantMetadata (
    val pimId: String? = null,
    val saleId: String? = null,
    val lineItemId: String? = null,
    val itemBuyingDate: BLGOffsetDateTime? = null,
    val itemName: String? = null,
    val itemBrand: String? = null
){

    companion object {
        /**
         * Each field goes through presentIfNotNull, so a null becomes Optional.Absent and is left
         * out of the input rather than sent as null. For example, metadata with only itemName set
         * yields one present field and five absent ones.
         */
        fun toChatbotAssistantMetadataInput(metadata: BLGChatbotAssistantMetadata): ChatbotAssistantMetadataInput {
            return ChatbotAssistantMetadataInput(
                pimId = Optional.presentIfNotNull(metadata.pimId),
                saleId = Optional.presentIfNotNull(metadata.saleId),
                lineItemId = Optional.presentIfNotNull(metadata.lineItemId),
                itemBuyingDate = Optional.presentIfNotNull(metadata.itemBuyingDate),
                itemName = Optional.presentIfNotNull(metadata.itemName),
                itemBrand = Optional.presentIfNotNull(metadata.itemBrand)
            )
        }
    }

}
