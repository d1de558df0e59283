/*
 * Declares the PurchaseDetailResponse GraphQL object type with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetailResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetailResponse").build()
  }
}
