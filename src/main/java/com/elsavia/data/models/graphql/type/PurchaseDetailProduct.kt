/*
 * Declares the PurchaseDetailProduct object type as implementing the GenericPurchaseProduct
 * interface, so it can be matched against that interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetailProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetailProduct").interfaces(listOf(GenericPurchaseProduct.type)).build()
  }
}
