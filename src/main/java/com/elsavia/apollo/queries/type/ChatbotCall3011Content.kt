/*
 * Declares the GraphQL object type ChatbotCall3011Content and registers it as an implementation of
 * the ChatbotContent interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Contenu de type appel
 */
class ChatbotCall3011Content {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ChatbotCall3011Content").interfaces(
        listOf(com.elsavia.apollo.queries.type.ChatbotContent.type)
        ).build()
  }
}
