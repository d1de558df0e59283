package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds a single ObjectType descriptor for the Jackpot schema type.
 */
class Jackpot {
  companion object {
    val type: ObjectType = ObjectType(
          name = "Jackpot"
        )
  }
}
