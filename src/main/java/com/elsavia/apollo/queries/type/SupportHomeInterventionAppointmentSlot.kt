/*
 * Exposes the GraphQL object type descriptor named SupportHomeInterventionAppointmentSlot, built
 * without interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportHomeInterventionAppointmentSlot {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportHomeInterventionAppointmentSlot").build()
  }
}
