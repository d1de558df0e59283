package elsavia.network.models.chatbot.content

/**
 * Mapped Chatbot Content, the common parent of every supported chatbot answer content.
 */
sealed class BLGChatbotContent
