package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Une discussion entre un acheteur et un vendeur
 */
class MarketplaceThread {
    companion object {
        /**
         * This string, not the Kotlin class name, is the name this type descriptor carries.
         */
        val type = ObjectType(
          name = "MarketplaceThread"
        )
    }
}
