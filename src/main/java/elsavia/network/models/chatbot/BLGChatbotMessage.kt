/*
 * Converts a chatbot message fragment from the Apollo GraphQL layer into the app's own message
 * model. The companion `from` maps the role through toBLGChatbotRole and the content through
 * mapContent, and copies messageId and createdAt unchanged. mapContent reads the GraphQL
 * __typename, picks the fragment for that type, and hands it to the `from` factory of the matching
 * content model, so each message carries exactly one concrete content object.
 */
package elsavia.network.models.chatbot

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.chatbot.content.BLGChatbotAppointmentContent
import elsavia.network.models.chatbot.content.BLGChatbotCall3011Content
import elsavia.network.models.chatbot.content.BLGChatbotContent
import elsavia.network.models.chatbot.content.BLGChatbotQuaviTroContent
import elsavia.network.models.chatbot.content.BLGChatbotLinkContent
import elsavia.network.models.chatbot.content.BLGChatbotProductContent
import elsavia.network.models.chatbot.content.BLGChatbotShortAnswerContent
import elsavia.network.models.chatbot.content.BLGChatbotShortLinkContent
import elsavia.network.models.chatbot.content.BLGChatbotTextContent
import elsavia.network.models.chatbot.content.BLGChatbotVideoContent

import com.elsavia.apollo.queries.fragment.ChatbotMessageFragment
import com.elsavia.apollo.queries.type.ChatbotRole

/**
 * createdAt defaults to null so the model can be built without a timestamp; `from` always passes
 * the response's own value.
 */
data class BLGChatbotMessage(
    val role: BLGChatbotRole,
    val createdAt: BLGOffsetDateTime? = null,
    val content: BLGChatbotContent,
    val messageId: String,
) {
    companion object {
        fun from(response: ChatbotMessageFragment) = BLGChatbotMessage(
            role = toBLGChatbotRole(response.role),
            content = mapContent(response.content),
            messageId = response.messageId,
            createdAt = response.createdAt,
        )
    }
}

fun toBLGChatbotRole(type: ChatbotRole): BLGChatbotRole =
    when (type) {
        ChatbotRole.ASSISTANT -> BLGChatbotRole.ASSISTANT
        ChatbotRole.USER -> BLGChatbotRole.USER
        // UNKNOWN__ is the constant Apollo generates for enum values the client schema does not
        // know, and it is treated as a user message here rather than failing.
        ChatbotRole.UNKNOWN__ -> BLGChatbotRole.USER
    }

fun mapContent(content: ChatbotMessageFragment.Content ): BLGChatbotContent {
    // Each branch needs the fragment for its typename: requireNotNull throws
    // IllegalArgumentException if the response names a type but leaves that fragment null. Any
    // typename outside these nine throws IllegalStateException, so one unfamiliar content type
    // fails the conversion of the whole message instead of being skipped.
    return when(content.__typename) {
        "ChatbotTextContent" -> BLGChatbotTextContent.from(requireNotNull(content.chatbotTextContentFragment))
        "ChatbotLinkContent" -> BLGChatbotLinkContent.from(requireNotNull(content.chatbotLinkContentFragment))
        "ChatbotAppointmentContent" -> BLGChatbotAppointmentContent.from(requireNotNull(content.chatbotAppointmentContentFragment))
        "ChatbotCall3011Content" -> BLGChatbotCall3011Content.from(requireNotNull(content.chatbotCall3011ContentFragment))
        "ChatbotQuaviTroContent" -> BLGChatbotQuaviTroContent.from(requireNotNull(content.chatbotQuaviTroContentFragment))
        "ChatbotProductContent" -> BLGChatbotProductContent.from(requireNotNull(content.chatbotProductContentFragment))
        "ChatbotShortAnswerContent" -> BLGChatbotShortAnswerContent.from(requireNotNull(content.chatbotShortAnswerContentFragment))
        "ChatbotShortLinkContent" -> BLGChatbotShortLinkContent.from(requireNotNull(content.chatbotShortLinkContentFragment))
        "ChatbotVideoContent" -> BLGChatbotVideoContent.from(requireNotNull(content.chatbotVideoContentFragment))
        else -> throw IllegalStateException("Unhandled content type: ${content.__typename}")
    }
}
