package elsavia.network.models.chatbot.request

import elsavia.network.models.chatbot.BLGChatbotContext
import elsavia.network.models.chatbot.BLGChatbotCurrentPageInput

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.CreateChatbotThreadInput

/**
 * Modèle chatbot pour les données minimales afin de créer un thread
 *
 * @property context [BLGChatbotContext] contexte du chat
 * @property currentPage [BLGChatbotCurrentPageInput] page courante
 * @property allowQuaviTro autorisation d'utiliser i-advize
 */
data class BLGCreateChatbotThreadInput(
  val context: BLGChatbotContext,
  val currentPage: BLGChatbotCurrentPageInput,
  val allowQuaviTro: Boolean
) {
  /** Transforme le modèle en input elsavia */
  fun toCreateChatbotThreadInput(): CreateChatbotThreadInput =
    CreateChatbotThreadInput(
      BLGChatbotContext.toChatbotContextInput(context),
      currentPage.toChatbotCurrentPageInput(),
      Optional.presentIfNotNull(allowQuaviTro)
    )
}
