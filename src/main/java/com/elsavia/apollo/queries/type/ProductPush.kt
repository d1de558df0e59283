/*
 * Describes the ProductPush object type, which is declared as implementing the GenericProduct
 * interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ProductPush {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductPush").interfaces(listOf(
        GenericProduct.type)).build()
  }
}
