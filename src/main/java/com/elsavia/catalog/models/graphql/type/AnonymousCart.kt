/*
 * Holds the Apollo object type descriptor named AnonymousCart.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AnonymousCart {
  companion object {
    val type: ObjectType = ObjectType(
      name = "AnonymousCart"
    )
  }
}
