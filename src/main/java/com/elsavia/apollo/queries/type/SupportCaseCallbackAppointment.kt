/*
 * Describes the GraphQL object type SupportCaseCallbackAppointment as implementing
 * SupportCaseAppointment, so fragments on that interface can match it.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCaseCallbackAppointment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("SupportCaseCallbackAppointment")
            .interfaces(
                listOf(
                    SupportCaseAppointment.type
                ))
            .build()
  }
}
