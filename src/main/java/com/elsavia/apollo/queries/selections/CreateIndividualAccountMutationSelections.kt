/*
 * Describes the individual-account creation mutation as Apollo compiled selections: one non-null
 * root field whose input argument comes from the individualSignupInput variable, with a nested
 * selection taken from the shared CreateUserOperation fragment. Kotlin initializes object
 * properties in textual order, so the private nested list must stay above __root, which reads it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.CreateUserOperationFragmentSelections
import com.elsavia.apollo.queries.type.CreateUserOperation
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation

object CreateIndividualAccountMutationSelections {
    /**
     * __typename sits beside the fragment so the object's concrete type can be matched against
     * possibleTypes. With one possible type, the fragment fields apply to every returned object.
     */
    private val __createIndividualAccount = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CreateUserOperation", 
            possibleTypes = listOf("CreateUserOperation")
        ).selections(CreateUserOperationFragmentSelections.__root).build()
    )

    /**
     * The variable name must match the one declared by the operation.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "createIndividualAccount", 
            type = CreateUserOperation.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(Mutation.__createIndividualAccount_input)
                .value(CompiledVariable("individualSignupInput")).build()
        )).selections(__createIndividualAccount).build()
    )
}
