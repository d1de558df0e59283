/*
 * Declares the PurchaseCancellationReasons GraphQL object type, which lists no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseCancellationReasons {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseCancellationReasons").build()
  }
}
