/*
 * Exposes the GraphQL object type descriptor for SupportStoreInterventionSummary, declared with no
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportStoreInterventionSummary {
  companion object {
    public val type: ObjectType = ObjectType.Builder("SupportStoreInterventionSummary").build()
  }
}
