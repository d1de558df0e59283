package elsavia.network.models.chatbot

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.ChatbotAssistantInput

fun toChatbotAssistantInput(assistant: BLGChatbotAssistant): ChatbotAssistantInput {
    return ChatbotAssistantInput(
        assistantType = assistant.assistantType.toChatbotAssistantType(),
        metadata = Optional.presentIfNotNull(assistant.metadata?.let {
            BLGChatbotAssistantMetadata.toChatbotAssistantMetadataInput(it)
        }),
        supportedContentType = Optional.presentIfNotNull(assistant.supportedContentType?.map {
            it.toChatbotContentType()
        })
    )
}
