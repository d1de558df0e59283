/*
 * Exposes the GraphQL object type descriptor named
 * SupportHomeInterventionAppointmentAvailabilities, built with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportHomeInterventionAppointmentAvailabilities {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportHomeInterventionAppointmentAvailabilities").build()
  }
}
