/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL MarketplaceThread type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceThread {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceThread").build()
  }
}
