package com.elsavia.apollo.queries.type

/**
 * Les informations de la page actuelle
 */
data class ChatbotCurrentPageInput(
  /**
   * Le type de page actuelle
   */
  val pageType: ChatbotCurrentPageType,
  /**
   * La liste des PIMIds de la page actuelle
   */
  val pimIds: List<String>
)
