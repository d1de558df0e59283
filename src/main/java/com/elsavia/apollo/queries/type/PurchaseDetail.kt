/*
 * Declares the PurchaseDetail object type and records that it implements the GenericPurchase
 * interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetail").interfaces(listOf(GenericPurchase.type))
        .build()
  }
}
