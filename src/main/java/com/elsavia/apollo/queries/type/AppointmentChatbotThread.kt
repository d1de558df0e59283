/*
 * Exposes the schema object type AppointmentChatbotThread as a static ObjectType descriptor.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class AppointmentChatbotThread {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AppointmentChatbotThread").build()
  }
}
