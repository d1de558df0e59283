/*
 * Holds the Apollo ObjectType for the GraphQL type "ProgramLoyaltySubscription" in its companion
 * object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProgramLoyaltySubscription {
  companion object {
    val type: ObjectType = ObjectType("ProgramLoyaltySubscription")
  }
}
