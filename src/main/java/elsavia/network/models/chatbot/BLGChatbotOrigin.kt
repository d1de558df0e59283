/*
 * Client-side origin of a chatbot session, mapped one-to-one to GraphQL ChatbotOrigin by
 * toChatbotOrigin.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.ChatbotOrigin

enum class BLGChatbotOrigin {
    APP,
    WEB;

    fun toChatbotOrigin(): ChatbotOrigin {
        return when (this) {
            APP -> ChatbotOrigin.APP
            WEB -> ChatbotOrigin.WEB
        }
    }
}
