/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL MarketplaceSaleReviewStatus type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceSaleReviewStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceSaleReviewStatus").build()
  }
}
