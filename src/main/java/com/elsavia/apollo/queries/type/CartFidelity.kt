/*
 * Exposes CartFidelity as a schema object type through its companion's type field.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class CartFidelity {
  companion object {
    val type: ObjectType = ObjectType.Builder("CartFidelity").build()
  }
}
