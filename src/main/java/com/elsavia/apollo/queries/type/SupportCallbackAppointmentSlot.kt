/*
 * Exposes the GraphQL object type descriptor named SupportCallbackAppointmentSlot, without
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCallbackAppointmentSlot {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportCallbackAppointmentSlot").build()
  }
}
