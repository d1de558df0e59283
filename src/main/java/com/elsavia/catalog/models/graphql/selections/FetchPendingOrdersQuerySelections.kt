package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.PurchaseFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Purchase

/**
 * A list of possible selections for the FetchPendingOrdersQuery operation.
 */
object FetchPendingOrdersQuerySelections {
    /**
     * A list of possible selections for the `findPendingOrders` field, which is part of the `Query` type.
     */
    private val __findPendingOrders = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type
                .notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Purchase",
            possibleTypes = listOf("Purchase")
        ).selections(PurchaseFragmentSelections.root).build()
    )

    /**
     * A list of possible top level fields for the FetchPendingOrdersQuery operation.
     */
    val root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "findPendingOrders",
            type = Purchase.type.notNull()
                .list()
                .notNull()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "page",
                    value = CompiledVariable("page")
                ),
                CompiledArgument(
                    name = "pageSize",
                    value = CompiledVariable("pageSize")
                )
            )
        ).selections(__findPendingOrders).build()
    )
}
