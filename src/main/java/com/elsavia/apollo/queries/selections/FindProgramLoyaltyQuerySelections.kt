/*
 * Describes the argument-free findProgramLoyalty query. Its single root field is nullable, and
 * when present it is read through the ProgramLoyaltySubscription fragment selections, preceded by
 * __typename.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.ProgramLoyaltySubscriptionFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.ProgramLoyaltySubscription

object FindProgramLoyaltyQuerySelections {
    /**
     * The fragment lists one possible type, so its fields apply whenever __typename reports
     * ProgramLoyaltySubscription.
     */
    private val __findProgramLoyalty = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ProgramLoyaltySubscription", 
            possibleTypes = listOf("ProgramLoyaltySubscription")
        ).selections(ProgramLoyaltySubscriptionFragmentSelections.__root).build()
    )

    /**
     * The type has no notNull wrapper, so a null result is valid for this field. The field takes
     * no arguments and needs no variables.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "findProgramLoyalty", 
            type = ProgramLoyaltySubscription.type
        ).selections(__findProgramLoyalty).build()
    )
}
