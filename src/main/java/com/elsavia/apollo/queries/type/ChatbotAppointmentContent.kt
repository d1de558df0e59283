/*
 * Exposes ChatbotAppointmentContent as a schema object type that implements the interface given by
 * ChatbotContent.type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ChatbotAppointmentContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatbotAppointmentContent").interfaces(listOf(ChatbotContent.type)).build()
  }
}
