/*
 * Maps the app's assistant kind to the generated GraphQL ChatbotAssistantType, one constant to
 * one.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.ChatbotAssistantType

enum class BLGChatbotAssistantType {
    IA_CONV,
    DURABLIFE;

    /**
     * This when has no else branch, so a new constant will not compile until it gets a mapping.
     */
    fun toChatbotAssistantType(): ChatbotAssistantType = when (this) {
        IA_CONV -> ChatbotAssistantType.IA_CONV
        DURABLIFE -> ChatbotAssistantType.DURABLIFE
    }
}
