package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.AmountFragmentSelections
import com.elsavia.catalog.models.graphql.type.Amount
import com.elsavia.catalog.models.graphql.type.EmailDelivery
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLFloat
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.HomeDelivery
import com.elsavia.catalog.models.graphql.type.LocalDateTime
import com.elsavia.catalog.models.graphql.type.PromiseResponse
import com.elsavia.catalog.models.graphql.type.StoreDelivery

/**
 * A list of possible selections for the FetchPromiseQuery operation.
 */
object FetchPromiseQuerySelections {
    /**
     * A list of possible selections for the `shippingCost` field, which is part of the `HomeDelivery` type.
     */
    private val __shippingCost = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type
                .notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Amount",
            possibleTypes = listOf("Amount")
        ).selections(AmountFragmentSelections.root).build()
    )

    /**
     * A list of possible selections for the `homeDelivery` field, which is part of the `PromiseResponse` type.
     */
    private val __homeDelivery = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "availabilityStartDate",
            type = LocalDateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "availabilityEndDate",
            type = LocalDateTime.type
        ).build(),
        CompiledField.Builder(
            name = "shippingCost",
            type = Amount.type
        ).selections(__shippingCost).build()
    )

    /**
     * A list of possible selections for the `storeDeliveries` field, which is part of the `PromiseResponse` type.
     */
    private val __storeDeliveries = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "availabilityStartDate",
            type = LocalDateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isExpress",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "km",
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "siteId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "storeLabel",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * A list of possible selections for the `shippingCost` field, which is part of the `EmailDelivery` type.
     */
    private val __shippingCost1 = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type
                .notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Amount",
            possibleTypes = listOf("Amount")
        ).selections(AmountFragmentSelections.root).build()
    )

    /**
     * A list of possible selections for the `emailDelivery` field, which is part of the `PromiseResponse` type.
     */
    private val __emailDelivery = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "availabilityEndDate",
            type = LocalDateTime.type
        ).build(),
        CompiledField.Builder(
            name = "availabilityStartDate",
            type = LocalDateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "shippingCost",
            type = Amount.type
        ).selections(__shippingCost1).build()
    )

    /**
     * A list of possible selections for the `getProductPromise` field, which is part of the `Query` type.
     */
    private val __getProductPromise = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "homeDelivery",
            type = HomeDelivery.type
        ).selections(__homeDelivery).build(),
        CompiledField.Builder(
            name = "storeDeliveries",
            type = StoreDelivery.type.notNull()
                .list()
                .notNull()
        ).selections(__storeDeliveries).build(),
        CompiledField.Builder(
            name = "emailDelivery",
            type = EmailDelivery.type
        ).selections(__emailDelivery).build()
    )

    /**
     * A list of possible top level fields for the FetchPromiseQuery operation.
     */
    val root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "getProductPromise",
            type = PromiseResponse.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "inputPromise",
                    value = CompiledVariable("input")
                )
            )
        ).selections(__getProductPromise).build()
    )
}
