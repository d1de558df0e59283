/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL MarketplaceThreadDetails type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceThreadDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceThreadDetails").build()
  }
}
