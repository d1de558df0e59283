/*
 * Declares the PurchaseInvoice GraphQL object type with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PurchaseInvoice {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseInvoice").build()
  }
}
