/*
 * Publishes the GraphQL object name MarketplaceSaleReviewStatus as a companion-level Apollo
 * ObjectType.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MarketplaceSaleReviewStatus {
    companion object {
        val type = ObjectType(
          name = "MarketplaceSaleReviewStatus"
        )
    }
}
