/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type MarketplaceThreadDetails.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceThreadDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceThreadDetails").build()
  }
}
