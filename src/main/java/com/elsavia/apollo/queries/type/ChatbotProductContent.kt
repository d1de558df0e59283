/*
 * Declares the schema object type ChatbotProductContent, which implements the ChatbotContent
 * interface type, for Apollo.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ChatbotProductContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatbotProductContent")
      .interfaces(listOf(ChatbotContent.type))
      .build()
  }
}
