/*
 * Declares the GraphQL interface type SupportCaseAppointment, which appointment object types list
 * as a supertype.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class SupportCaseAppointment {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("SupportCaseAppointment").build()
  }
}
