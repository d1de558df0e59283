/*
 * Holds the Apollo ObjectType descriptor for the GraphQL name ProgramLoyaltyCheck.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProgramLoyaltyCheck
class ProgramLoyaltyCheck {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProgramLoyaltyCheck").build()
    }
}
