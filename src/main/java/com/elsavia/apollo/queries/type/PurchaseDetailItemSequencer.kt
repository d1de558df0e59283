/*
 * Declares the PurchaseDetailItemSequencer GraphQL object type, which lists no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseDetailItemSequencer {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseDetailItemSequencer").build()
  }
}
