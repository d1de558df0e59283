/*
 * Declares GraphQL object type PendingPurchaseProduct, listing GenericPurchaseProduct.type as the
 * one interface it implements.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

public class PendingPurchaseProduct {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PendingPurchaseProduct")
        .interfaces(listOf(GenericPurchaseProduct.type)).build()
  }
}
