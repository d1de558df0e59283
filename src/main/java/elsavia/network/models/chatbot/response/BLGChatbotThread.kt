/*
 * Builds an optional local chatbot thread from the data of the get-thread query, returning null
 * when the query gave no thread or no thread id. The fields come from the thread's fragment, and
 * each message fragment is converted through BLGChatbotMessage.from.
 */
package elsavia.network.models.chatbot.response

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.chatbot.BLGChatbotMessage

import com.elsavia.apollo.queries.GetChatbotThreadQuery

data class BLGChatbotThread(
    val threadId: String,
    val assistantId: String,
    val userId: String? = null,
    val createdAt: BLGOffsetDateTime? = null,
    val messages: List<BLGChatbotMessage>
) {
    companion object {
        /**
         * A null response, a null getChatbotThread or a null threadId all give null, so callers
         * must handle a missing thread instead of catching an exception.
         */
        fun from(response: GetChatbotThreadQuery.Data?): BLGChatbotThread? {
            return if(
                response?.getChatbotThread != null
                && response.getChatbotThread.chatbotThreadFragment.threadId != null) {
                // The !! on threadId cannot throw here because the condition above has already
                // checked that value for null.
                BLGChatbotThread(
                    threadId = response.getChatbotThread.chatbotThreadFragment.threadId!!,
                    assistantId = response.getChatbotThread.chatbotThreadFragment.assistantId,
                    messages = response.getChatbotThread.chatbotThreadFragment.messages.run {
                        // The converted messages keep the order of the fragment's message list.
                        map {
                            BLGChatbotMessage.from(it.chatbotMessageFragment)
                        }
                    },
                    userId = response.getChatbotThread.chatbotThreadFragment.userId,
                    createdAt = response.getChatbotThread.chatbotThreadFragment.createdAt
                )
            } else {
                null
            }
        }
    }
}
