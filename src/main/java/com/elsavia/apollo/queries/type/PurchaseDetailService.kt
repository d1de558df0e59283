/*
 * Declares the PurchaseDetailService object type and records that it implements the
 * GenericPurchaseProduct interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetailService {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetailService").interfaces(listOf(GenericPurchaseProduct.type))
        .build()
  }
}
