/*
 * Describes the current page kind and its product ids, and converts them into the generated
 * ChatbotCurrentPageInput.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.ChatbotCurrentPageInput

data class BLGChatbotCurrentPageInput(
    val type: BLGChatbotCurrentPageType,
    val pimIds: List<String>
) {

    fun toChatbotCurrentPageInput(): ChatbotCurrentPageInput {
        return ChatbotCurrentPageInput(
            pageType = type.toChatbotCurrentPageType(),
            pimIds = pimIds
        )
    }

}
