/*
 * Describes the GraphQL object type SupportCaseHomeInterventionAppointment, listing
 * SupportCaseAppointment as its only interface, so it counts as an appointment.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCaseHomeInterventionAppointment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("SupportCaseHomeInterventionAppointment")
            .interfaces(
                listOf(
                    SupportCaseAppointment.type
                ))
            .build()
  }
}
