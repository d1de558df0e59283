package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotContentType

/**
 * Contenu personnalisé quaviTro
 */
data class ChatbotQuaviTroContentFragment(
  val contentType: ChatbotContentType, 
  val quaviTroAdditionalData: QuaviTroAdditionalData
) : Fragment.Data {
  /**
   * Représente le contenu de messages additionnels quaviTro
   */
  data class QuaviTroAdditionalData(
    val __typename: String, 
    val chatbotQuaviTroAdditionalData: ChatbotQuaviTroAdditionalData
  )
}
