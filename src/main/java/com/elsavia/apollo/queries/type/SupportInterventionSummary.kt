/*
 * Describes the GraphQL union SupportInterventionSummary. Its members are the home and store
 * intervention summary object types, referenced through their companion descriptors.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class SupportInterventionSummary {
  companion object {
    val type: UnionType = UnionType(
      "SupportInterventionSummary",
      com.elsavia.apollo.queries.type.SupportHomeInterventionSummary.Companion.type,
      com.elsavia.apollo.queries.type.SupportStoreInterventionSummary.Companion.type
    )
  }
}
