/*
 * Describes the GraphQL union SupportInterventionOptionsResult. Its possible member types are the
 * success and unavailable object types, which are referenced here through their companion
 * descriptors.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class SupportInterventionOptionsResult {
  companion object {
    val type: UnionType = UnionType(
      "SupportInterventionOptionsResult",
      com.elsavia.apollo.queries.type.SupportInterventionOptionsSuccess.Companion.type,
      com.elsavia.apollo.queries.type.SupportInterventionOptionsUnavailable.Companion.type
    )
  }
}
