package elsavia.network.models.chatbot

/**
 * Describes the assistant to request. supportedContentType defaults to an empty list and metadata
 * defaults to null.
 */
data class BLGChatbotAssistant(
    val assistantType: BLGChatbotAssistantType,
    val supportedContentType: List<BLGChatbotSupportedContentType>? = emptyList(),
    val metadata: BLGChatbotAssistantMetadata? = null
)
