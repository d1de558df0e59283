/*
 * Declares the PurchaseDetailLoyalty object type as implementing the GenericPurchaseProduct
 * interface, so it can be matched against that interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetailLoyalty {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetailLoyalty").interfaces(listOf(GenericPurchaseProduct.type)).build()
  }
}
