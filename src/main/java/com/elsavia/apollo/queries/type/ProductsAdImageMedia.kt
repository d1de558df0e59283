/*
 * Describes the ProductsAdImageMedia object type, which implements both the Imageable and
 * Redirectable interface types.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ProductsAdImageMedia {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductsAdImageMedia").interfaces(listOf(
        Imageable.type, Redirectable.type)).build()
  }
}
