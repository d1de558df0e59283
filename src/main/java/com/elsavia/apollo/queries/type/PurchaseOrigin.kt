/*
 * Declares the PurchaseOrigin GraphQL object type with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseOrigin {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseOrigin").build()
  }
}
