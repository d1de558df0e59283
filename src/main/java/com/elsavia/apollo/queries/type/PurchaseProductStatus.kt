/*
 * Declares the PurchaseProductStatus GraphQL object type with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseProductStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseProductStatus").build()
  }
}
