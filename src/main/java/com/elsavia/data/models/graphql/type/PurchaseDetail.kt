/*
 * Declares the PurchaseDetail object type as implementing the GenericPurchase interface, so it can
 * be matched against that interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetail").interfaces(listOf(GenericPurchase.type)).build()
  }
}
