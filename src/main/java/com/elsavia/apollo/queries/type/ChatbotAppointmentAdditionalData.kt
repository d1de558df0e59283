/*
 * Exposes ChatbotAppointmentAdditionalData as a schema object type through a companion type field.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ChatbotAppointmentAdditionalData {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChatbotAppointmentAdditionalData").build()
  }
}
