/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type
 * MarketplaceSaleIncidentReason.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceSaleIncidentReason {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceSaleIncidentReason").build()
  }
}
