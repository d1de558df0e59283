/*
 * Holds the Apollo object type descriptor for the schema type Card.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Card {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Card"
    )
  }
}
