package elsavia.network.models.chatbot.request

import elsavia.network.models.chatbot.BLGChatbotCurrentPageInput

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.PostChatbotMessageInput

/**
 * Chatbot message to post; allowQuaviTro defaults to false when not given.
 */
data class BLGChatbotPostMessage(
    val assistantId: String,
    val message: String,
    val threadId: String,
    val currentPage: BLGChatbotCurrentPageInput,
    val allowQuaviTro: Boolean = false,
) {
    /**
     * Arguments are positional, so threadId comes before message to match PostChatbotMessageInput.
     * allowQuaviTro is never null, so it is always sent.
     */
    fun toChatbotPostMessageInput() =
        PostChatbotMessageInput(
            assistantId,
            threadId,
            message,
            currentPage.toChatbotCurrentPageInput(),
            Optional.presentIfNotNull(allowQuaviTro),
        )
}
