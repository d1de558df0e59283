/*
 * Holds the Apollo object type descriptor for the schema type Amount.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Amount {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Amount"
    )
  }
}
