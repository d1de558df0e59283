/*
 * Holds the QuaviTro data that comes with a chatbot message, copied field by field from the
 * ChatbotQuaviTroAdditionalData fragment; only userId may be null.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.fragment.ChatbotQuaviTroAdditionalData

data class BLGChatbotAdditionalDataQuaviTro(
    val aiSummary: String,
    val quaviTroGroupId: String,
    val userId: String?
) {
    companion object {
        fun from(response: ChatbotQuaviTroAdditionalData):BLGChatbotAdditionalDataQuaviTro {
            return with(response){
                BLGChatbotAdditionalDataQuaviTro(
                    aiSummary = aiSummary,
                    quaviTroGroupId = quaviTroGroupId,
                    userId = userId
                )
            }
        }
    }
}
