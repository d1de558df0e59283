/*
 * Exposes the ObjectType descriptor named ResumeChatbotThreadResult, created once in the companion
 * object with no fields.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ResumeChatbotThreadResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("ResumeChatbotThreadResult").
        build()
  }
}
