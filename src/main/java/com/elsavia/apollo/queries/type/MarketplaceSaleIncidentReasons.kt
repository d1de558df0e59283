/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type
 * MarketplaceSaleIncidentReasons.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceSaleIncidentReasons {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceSaleIncidentReasons").build()
  }
}
