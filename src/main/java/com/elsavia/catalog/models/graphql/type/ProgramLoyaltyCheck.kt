/*
 * Holds the Apollo ObjectType for the GraphQL type "ProgramLoyaltyCheck" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProgramLoyaltyCheck {
  companion object {
    val type: ObjectType = ObjectType("ProgramLoyaltyCheck")
  }
}
