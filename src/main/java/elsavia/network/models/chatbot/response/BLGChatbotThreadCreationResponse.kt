/*
 * Maps a thread fragment into the result of creating a chatbot thread, copying its ids, optional
 * user and creation time, and converting each message fragment through BLGChatbotMessage.from.
 */
package elsavia.network.models.chatbot.response

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.chatbot.BLGChatbotMessage

import com.elsavia.apollo.queries.fragment.ChatbotThreadFragment

data class BLGChatbotThreadCreationResponse(
    val assistantId: String,
    val threadId: String,
    val userId: String? = null,
    val createdAt: BLGOffsetDateTime? = null,
    val messages: List<BLGChatbotMessage>
) {
    companion object {
        /**
         * Unlike BLGChatbotMessageResponse.from, this conversion reads no status, and an empty
         * message list gives an empty list.
         */
        fun from(response: ChatbotThreadFragment): BLGChatbotThreadCreationResponse {
            return BLGChatbotThreadCreationResponse(
                assistantId = response.assistantId,
                threadId = response.threadId,
                userId = response.userId,
                createdAt = response.createdAt,
                messages = response.messages.run {
                    map {
                        BLGChatbotMessage.from(it.chatbotMessageFragment)
                    }
                }
            )
        }
    }
}
