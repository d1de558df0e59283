/*
 * Content types the client names on its side, each mapped by toChatbotContentType to the GraphQL
 * ChatbotContentType of the same name.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.ChatbotContentType

enum class BLGChatbotSupportedContentType {
    TEXT,
    LINK,
    PRODUCT,
    SHORT_ANSWER,
    SHORT_LINK,
    QUAVITRO,
    VIDEO,
    APPOINTMENT,
    CALL_3011;

    /**
     * The when has no else, so a new constant fails compilation until it is mapped. The nine
     * constants match the nine typenames that mapContent handles.
     */
    fun toChatbotContentType(): ChatbotContentType {
        return when (this) {
            TEXT -> ChatbotContentType.TEXT
            LINK -> ChatbotContentType.LINK
            PRODUCT -> ChatbotContentType.PRODUCT
            SHORT_ANSWER -> ChatbotContentType.SHORT_ANSWER
            SHORT_LINK -> ChatbotContentType.SHORT_LINK
            QUAVITRO -> ChatbotContentType.QUAVITRO
            VIDEO -> ChatbotContentType.VIDEO
            APPOINTMENT -> ChatbotContentType.APPOINTMENT
            CALL_3011 -> ChatbotContentType.CALL_3011
        }
    }
}
