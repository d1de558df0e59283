/*
 * Describes the GraphQL object type PurchaseProductStatus by its schema name.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseProductStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseProductStatus").build()
  }
}
