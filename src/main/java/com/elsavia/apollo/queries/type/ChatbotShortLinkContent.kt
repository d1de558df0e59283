/*
 * Declares the schema object type ChatbotShortLinkContent, which implements the ChatbotContent
 * interface type, for Apollo.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ChatbotShortLinkContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatbotShortLinkContent")
      .interfaces(listOf(ChatbotContent.type))
      .build()
  }
}
