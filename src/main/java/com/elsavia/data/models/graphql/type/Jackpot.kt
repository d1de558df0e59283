/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL Jackpot type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Jackpot {
  companion object {
    val type: ObjectType = ObjectType.Builder("Jackpot").build()
  }
}
