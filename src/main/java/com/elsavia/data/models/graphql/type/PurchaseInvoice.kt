/*
 * Exposes the PurchaseInvoice GraphQL object type as one shared Apollo metadata value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseInvoice {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseInvoice").build()
  }
}
