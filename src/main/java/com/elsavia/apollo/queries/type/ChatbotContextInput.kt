package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

/**
 * Le contexte de la requête
 */
data class ChatbotContextInput(
  /**
   * La localisation de l'utilisateur
   */
  val location: Optional<ChatbotLocationInput?> = Optional.Absent,
  /**
   * L'origine de la requête
   */
  val origin: ChatbotOrigin,
  /**
   * Le device d'où se fait la requête
   */
  val device: ChatbotDevice,
  /**
   * Les assistants disponibles pour le client
   */
  val assistant: ChatbotAssistantInput,
  /**
   * La locale du client
   */
  val local: String
)
