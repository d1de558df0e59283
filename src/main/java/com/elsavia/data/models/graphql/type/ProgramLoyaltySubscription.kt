/*
 * Declares the Apollo ObjectType descriptor for the GraphQL name ProgramLoyaltySubscription, with
 * no interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProgramLoyaltySubscription
class ProgramLoyaltySubscription {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProgramLoyaltySubscription").build()
    }
}
