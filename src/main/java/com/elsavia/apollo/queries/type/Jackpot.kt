/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type Jackpot.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class Jackpot {
  companion object {
    val type: ObjectType = ObjectType.Builder("Jackpot").build()
  }
}
