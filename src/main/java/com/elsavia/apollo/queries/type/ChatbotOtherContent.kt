/*
 * Declares the schema object type ChatbotOtherContent as an implementation of the ChatbotContent
 * interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ChatbotOtherContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatbotOtherContent")
      .interfaces(listOf(ChatbotContent.type))
      .build()
  }
}
