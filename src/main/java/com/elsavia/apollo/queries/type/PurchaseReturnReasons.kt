/*
 * Declares the PurchaseReturnReasons GraphQL object type with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseReturnReasons {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseReturnReasons").build()
  }
}
