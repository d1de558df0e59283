/*
 * Declares the schema object type ChatbotVideoContent as an implementation of the ChatbotContent
 * interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ChatbotVideoContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatbotVideoContent")
      .interfaces(listOf(ChatbotContent.type))
      .build()
  }
}
