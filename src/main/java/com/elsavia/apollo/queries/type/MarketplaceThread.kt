/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type MarketplaceThread.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceThread {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceThread").build()
  }
}
