/*
 * Exposes the PurchaseOrigin GraphQL object type as one shared Apollo metadata value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseOrigin {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseOrigin").build()
  }
}
