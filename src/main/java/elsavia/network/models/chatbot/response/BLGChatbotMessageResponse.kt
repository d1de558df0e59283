/*
 * Turns a chatbot thread fragment from the Apollo query layer into a local data class with ids,
 * optional user and creation time, converted messages and a status. The companion factory copies
 * the scalar fields as they are and converts each nested message fragment through
 * BLGChatbotMessage.from.
 */
package elsavia.network.models.chatbot.response

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.chatbot.BLGChatbotMessage
import elsavia.network.models.chatbot.BLGChatbotThreadStatus
import elsavia.network.models.chatbot.BLGMessageStatusKind
import elsavia.network.models.chatbot.toLocal

import com.elsavia.apollo.queries.fragment.ChatbotThreadFragment

data class BLGChatbotMessageResponse(
    val threadId: String,
    val assistantId: String,
    val userId: String? = null,
    val createdAt: BLGOffsetDateTime? = null,
    val messages: List<BLGChatbotMessage>,
    val status: BLGChatbotThreadStatus
) {
    companion object {
        /**
         * When the fragment's status or its nested status fragment is null, the result gets a
         * status of kind OPEN, so status is never null in the result.
         */
        fun from(response: ChatbotThreadFragment): BLGChatbotMessageResponse {
            return BLGChatbotMessageResponse(
                threadId = response.threadId,
                assistantId = response.assistantId,
                userId = response.userId,
                createdAt = response.createdAt,
                messages = response.messages.map { BLGChatbotMessage.from(it.chatbotMessageFragment) },
                status = response.status?.chatbotThreadStatus?.toLocal() ?: BLGChatbotThreadStatus(
                    kind = BLGMessageStatusKind.OPEN
                )
            )
        }

    }

}
