/*
 * Describes the getEstimation query: one nullable root field whose inputEstimation argument comes
 * from the operation variable of that name. When the result is non-null, it is read through the
 * Estimation fragment selections after __typename. The nested list is declared above __root, which
 * reads it during object initialization.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.EstimationFragmentSelections
import com.elsavia.apollo.queries.type.Estimation
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query

object GetBuyBackEstimationQuerySelections {
    /**
     * With Estimation as the only possible type, the fragment fields apply to every non-null
     * result.
     */
    private val __getEstimation = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Estimation", 
            possibleTypes = listOf("Estimation")
        ).selections(EstimationFragmentSelections.__root).build()
    )

    /**
     * No notNull wrapper, so the server may return null here, for example when no estimation is
     * produced.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "getEstimation", 
            type = Estimation.type
        ).arguments(listOf(
            CompiledArgument.Builder(Query.__getEstimation_inputEstimation)
                .value(CompiledVariable("inputEstimation")).build()
        )).selections(__getEstimation).build()
    )
}
