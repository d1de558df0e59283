/*
 * Describes the GraphQL object type PurchaseSite by its schema name.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseSite {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseSite").build()
  }
}
