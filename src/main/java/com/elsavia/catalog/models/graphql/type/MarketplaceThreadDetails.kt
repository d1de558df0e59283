/*
 * Publishes the GraphQL object name MarketplaceThreadDetails as a companion-level Apollo
 * ObjectType.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MarketplaceThreadDetails {
    companion object {
        val type = ObjectType(
          name = "MarketplaceThreadDetails"
        )
    }
}
