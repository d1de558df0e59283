package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Contenu dédié au transfer de l'utilisateur vers un assistant humain
 */
class ChatbotQuaviTroContent {
  companion object {
    /**
     * Registered as a ChatbotContent implementation, like the call and link content types.
     */
    val type: ObjectType = ObjectType.Builder(name = "ChatbotQuaviTroContent").interfaces(
        listOf(com.elsavia.apollo.queries.type.ChatbotContent.type)
        ).build()
  }
}
