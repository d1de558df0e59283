/*
 * Converts the GraphQL thread-status fragment into a local status that holds its kind and an
 * optional reason code.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.fragment.ChatbotThreadStatus
import com.elsavia.apollo.queries.type.ChatbotMessageStatusKind

data class BLGChatbotThreadStatus(
    val kind: BLGMessageStatusKind,
    val reasonCode: String? = null,
)

fun ChatbotThreadStatus.toLocal(): BLGChatbotThreadStatus = BLGChatbotThreadStatus(
    kind = kind.toLocal(),
    reasonCode = reasonCode
)

/**
 * This when has an else, unlike the other mappings: any generated kind besides CLOSED, OPEN or
 * PAUSE is reported as OPEN, so an unrecognised status never throws.
 */
fun ChatbotMessageStatusKind.toLocal(): BLGMessageStatusKind = when (this) {
    ChatbotMessageStatusKind.CLOSED -> BLGMessageStatusKind.CLOSED
    ChatbotMessageStatusKind.OPEN -> BLGMessageStatusKind.OPEN
    ChatbotMessageStatusKind.PAUSE -> BLGMessageStatusKind.PAUSE
    else -> BLGMessageStatusKind.OPEN
}
