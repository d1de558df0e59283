package elsavia.network.models.chatbot.request

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.RateChatbotThreadMutation
import com.elsavia.apollo.queries.type.RateChatbotThreadInput

/**
 * Modèle chatbot pour la notation d'un thread
 *
 * @property threadId chaine du thread
 * @property input [BLGChatbotRatingThreadInput] input pour la notation du chat
 */
data class BLGChatbotRatingThread(
  val threadId: String,
  val input: BLGChatbotRatingThreadInput
) {
  /** Transforme le modèle en input elsavia */
  fun toChatbotRatingThreadInput(): RateChatbotThreadMutation {
    // A null comment becomes Optional.Absent, so the field is left out of the mutation rather than
    // sent as null. Ratings are passed unchecked.
    val ratingInput =
      RateChatbotThreadInput(
        input.rating,
        input.recommendation,
        Optional.presentIfNotNull(input.comment)
      )
    return RateChatbotThreadMutation(ratingInput, threadId)
  }
}
