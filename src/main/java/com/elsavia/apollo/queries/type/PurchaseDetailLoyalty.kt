/*
 * Declares the PurchaseDetailLoyalty object type and records that it implements the
 * GenericPurchaseProduct interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetailLoyalty {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetailLoyalty").interfaces(listOf(GenericPurchaseProduct.type))
        .build()
  }
}
