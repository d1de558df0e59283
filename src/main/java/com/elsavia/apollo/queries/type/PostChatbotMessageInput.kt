package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

/**
 * Leaving allowQuaviTro as Optional.Absent omits the field. Optional.Present(null) sends an
 * explicit null.
 */
data class PostChatbotMessageInput(
  /**
   * Identifiant de l'assistant.
   */
  val assistantId: String,
  /**
   * Fil de discussion de l'utilisateur.
   */
  val threadId: String,
  /**
   * Message envoyé par l'utilisateur.
   */
  val message: String,
  /**
   * Informations de la page courante.
   */
  val currentPage: ChatbotCurrentPageInput,
  /**
   * Autoriser le transfert vers quaviTro.
   */
  val allowQuaviTro: Optional<Boolean> = Optional.Absent,
)
