/*
 * Rating request for one message in a chatbot thread.
 */
package elsavia.network.models.chatbot.request

import com.elsavia.apollo.queries.RateChatbotMessageMutation
import com.elsavia.apollo.queries.type.RateChatbotMessageInput

data class BLGChatbotRatingMessage(
    val threadId: String,
    val messageId: String,
    val rating: Int,
) {
    /**
     * Builds the whole mutation rather than just its input: the thread and message ids become
     * mutation arguments, and only the rating goes inside RateChatbotMessageInput.
     */
    fun toChatbotRatingMessageInput() =
        RateChatbotMessageMutation(
            threadId = threadId,
            messageId = messageId,
            input = RateChatbotMessageInput(
                rating = rating,
            ),
        )
}
