/*
 * Exposes the PurchaseProduct GraphQL object type as one shared Apollo metadata value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseProduct").build()
  }
}
