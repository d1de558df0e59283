/*
 * Holds only a static ObjectType descriptor named AppointmentPeriod, built without fields.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class AppointmentPeriod {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AppointmentPeriod").build()
  }
}
