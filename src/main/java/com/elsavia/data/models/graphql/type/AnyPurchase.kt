/*
 * Declares the GraphQL union AnyPurchase, whose value is a PendingPurchase, LightPendingPurchase
 * or CompletedPurchase.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.UnionType

class AnyPurchase {
  companion object {
    val type: UnionType = UnionType("AnyPurchase",
        PendingPurchase.type,
        LightPendingPurchase.type,
        CompletedPurchase.type
    )
  }
}
