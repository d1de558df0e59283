/*
 * Registers the ProgramLoyaltyTotalEarnedCurrent GraphQL object type name as shared Apollo type
 * metadata.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ProgramLoyaltyTotalEarnedCurrent {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProgramLoyaltyTotalEarnedCurrent").build()
  }
}
