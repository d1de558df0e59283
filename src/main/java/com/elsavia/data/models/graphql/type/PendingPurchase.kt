/*
 * Declares GraphQL object type PendingPurchase, listing GenericPurchase.type as the one interface
 * it implements.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

public class PendingPurchase {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PendingPurchase")
        .interfaces(listOf(GenericPurchase.type)).build()
  }
}
