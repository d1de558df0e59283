/*
 * Converts an assistant description into the GraphQL ChatbotAssistantInput.
 */
package elsavia.network.models.chatbot

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.ChatbotAssistantInput

fun BLGChatbotAssistant.toChatbotAssistantInput(): ChatbotAssistantInput {
    return ChatbotAssistantInput(
        assistantType = assistantType.toChatbotAssistantType(),
        metadata = Optional.presentIfNotNull(metadata?.let {
            BLGChatbotAssistantMetadata.toChatbotAssistantMetadataInput(it)
        }),
        supportedContentTypes = Optional.presentIfNotNull(supportedContentType?.map {
            it.toChatbotContentType()
        })
    )
}
