/*
 * Declares the schema object type named ChatbotMessage, with no interfaces, for Apollo type
 * lookups.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ChatbotMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatbotMessage")
      .build()
  }
}
