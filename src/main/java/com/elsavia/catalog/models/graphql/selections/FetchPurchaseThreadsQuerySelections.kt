package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.MarketplaceThread

/**
 * A list of possible selections for the FetchPurchaseThreadsQuery operation.
 */
object FetchPurchaseThreadsQuerySelections {
    /**
     * A list of possible selections for the `getThreadsById` field, which is part of the `Query` type.
     */
    private val __getThreadsById = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "externalSaleId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "threadId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "userHasAnswer",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * A list of possible top level fields for the FetchPurchaseThreadsQuery operation.
     */
    val root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "getThreadsById",
            type = MarketplaceThread.type.notNull()
                .list()
                .notNull()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "merchantSaleId",
                    value = CompiledVariable("merchantSaleId")
                )
            )
        ).selections(__getThreadsById).build()
    )
}
