/*
 * Holds the Apollo object type descriptor named CartFidelity.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CartFidelity {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CartFidelity"
    )
  }
}
