/*
 * Declares the Apollo ObjectType descriptor for the GraphQL name ProductSimulatedLoyaltyGain,
 * built once.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductSimulatedLoyaltyGain
class ProductSimulatedLoyaltyGain {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductSimulatedLoyaltyGain").build()
    }
}
