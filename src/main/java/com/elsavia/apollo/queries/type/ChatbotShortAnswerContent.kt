/*
 * Declares the schema object type ChatbotShortAnswerContent, which implements the ChatbotContent
 * interface type, for Apollo.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ChatbotShortAnswerContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatbotShortAnswerContent")
      .interfaces(listOf(ChatbotContent.type))
      .build()
  }
}
