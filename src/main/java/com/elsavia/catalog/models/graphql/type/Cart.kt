/*
 * Holds the Apollo object type descriptor for the schema type Cart.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Cart {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Cart"
    )
  }
}
