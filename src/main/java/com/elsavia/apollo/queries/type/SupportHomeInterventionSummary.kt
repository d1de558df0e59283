/*
 * Exposes the GraphQL object type descriptor named SupportHomeInterventionSummary, without
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportHomeInterventionSummary {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportHomeInterventionSummary").build()
  }
}
