/*
 * Publishes the GraphQL object name MerchProductRecommendation as a companion-level Apollo
 * ObjectType.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MerchProductRecommendation {
    companion object {
        val type = ObjectType(
          name = "MerchProductRecommendation"
        )
    }
}
