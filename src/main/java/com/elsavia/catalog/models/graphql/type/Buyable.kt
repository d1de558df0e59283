/*
 * Holds the Apollo object type descriptor for the schema type Buyable.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Buyable {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Buyable"
    )
  }
}
