/*
 * Declares the PurchaseDetailProduct object type and records that it implements the
 * GenericPurchaseProduct interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetailProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetailProduct").interfaces(listOf(GenericPurchaseProduct.type))
        .build()
  }
}
