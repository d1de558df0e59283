/*
 * Exposes a single GraphQL object type descriptor named SupportCallbackAppointmentAvailabilities,
 * built with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCallbackAppointmentAvailabilities {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportCallbackAppointmentAvailabilities").build()
  }
}
