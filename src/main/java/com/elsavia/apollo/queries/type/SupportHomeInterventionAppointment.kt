/*
 * Exposes the GraphQL object type descriptor named SupportHomeInterventionAppointment, without
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportHomeInterventionAppointment {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportHomeInterventionAppointment").build()
  }
}
