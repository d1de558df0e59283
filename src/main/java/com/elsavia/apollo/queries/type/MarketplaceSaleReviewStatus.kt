/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type MarketplaceSaleReviewStatus.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceSaleReviewStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceSaleReviewStatus").build()
  }
}
