/*
 * Local mirror of the GraphQL short-link type that keeps UNKNOWN__ as its own value, so
 * toBLGChatbotShortLinkType maps every generated constant one-to-one and never throws.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.ChatbotShortLinkType

enum class BLGChatbotShortLinkType {
    SAV,
    OTHER,
    UNKNOWN__
}

fun ChatbotShortLinkType.toBLGChatbotShortLinkType(): BLGChatbotShortLinkType {
    return when(this) {
        ChatbotShortLinkType.OTHER -> BLGChatbotShortLinkType.OTHER
        ChatbotShortLinkType.SAV -> BLGChatbotShortLinkType.SAV
        ChatbotShortLinkType.UNKNOWN__ -> BLGChatbotShortLinkType.UNKNOWN__
    }
}
