/*
 * Declares the GraphQL object type ChatbotLinkContent and registers ChatbotContent as its
 * interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Contenu de type lien
 */
class ChatbotLinkContent {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ChatbotLinkContent").interfaces(
        listOf(com.elsavia.apollo.queries.type.ChatbotContent.type)
        ).build()
  }
}
