/*
 * Describes the GraphQL interface ChatbotContent, which the content object types declare as their
 * interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Un contenu
 */
class ChatbotContent {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "ChatbotContent").build()
  }
}
