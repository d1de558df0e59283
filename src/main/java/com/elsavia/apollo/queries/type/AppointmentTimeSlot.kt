/*
 * Holds only a static ObjectType descriptor named AppointmentTimeSlot, built without fields.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class AppointmentTimeSlot {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AppointmentTimeSlot").build()
  }
}
