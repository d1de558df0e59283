/*
 * Describes the ProductsAdVideoMedia object type, which is declared as implementing the Video
 * interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ProductsAdVideoMedia {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductsAdVideoMedia").interfaces(listOf(
        Video.type)).build()
  }
}
