/*
 * Describes the LightPendingPurchaseProduct object type and declares that it implements the
 * GenericPurchaseProduct interface type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class LightPendingPurchaseProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("LightPendingPurchaseProduct")
        .interfaces(listOf(GenericPurchaseProduct.type)).build()
  }
}
