/*
 * Holds only a static ObjectType descriptor named AppointmentDay, built without fields.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class AppointmentDay {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AppointmentDay").build()
  }
}
