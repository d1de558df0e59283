package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * L'adresse d'un 'Pickup Point', point de collecte
 */
class PickupPointAddress {
    companion object {
        /**
         * Changing this string without changing the schema breaks the match.
         */
        val type = ObjectType(
          name = "PickupPointAddress"
        )
    }
}
