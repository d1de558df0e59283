package elsavia.network.models.chatbot.request

/**
 * Modèle chatbot pour la notation d'un thread
 *
 * @property rating note global du chat
 * @property recommendation note de recommandation du chat
 * @property comment commentaire pour la notation du chat
 */
data class BLGChatbotRatingThreadInput(
  val rating: Int,
  val recommendation: Int,
  val comment: String? = null
)
