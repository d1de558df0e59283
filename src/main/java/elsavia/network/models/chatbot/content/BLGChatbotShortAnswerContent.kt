package elsavia.network.models.chatbot.content

import elsavia.network.models.chatbot.BLGChatbotSupportedContentType
import com.elsavia.apollo.queries.fragment.ChatbotShortAnswerContentFragment

/**
 * Mapped Short answer content
 *
 * @property answers A list of response
 * @property contentType Content type
 * @property allowRating Allow/disallow rating in the chatbot UI
 */
data class BLGChatbotShortAnswerContent(
    val answers: List<String>,
    val contentType: BLGChatbotSupportedContentType,
    val allowRating: Boolean
) : BLGChatbotContent() {
    companion object {
        /**
         * Answers are taken as the response gives them, in the same order and with no filtering.
         * The content type is always SHORT_ANSWER.
         */
        fun from(response: ChatbotShortAnswerContentFragment) = BLGChatbotShortAnswerContent(
            answers = response.answers,
            contentType = BLGChatbotSupportedContentType.SHORT_ANSWER,
            allowRating = response.allowRating
        )
    }
}
