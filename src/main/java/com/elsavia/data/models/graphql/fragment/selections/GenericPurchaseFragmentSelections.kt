/*
 * Lists the fields selected for a generic purchase: a required date of the schema's LocalDate
 * scalar, a required id string and an optional totalPrice object. totalPrice is nested and takes
 * its fields from the Amount fragment through a private selection list.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLString

object GenericPurchaseFragmentSelections {
    /**
     * totalPrice is nullable in __root, so a purchase with no amount parses as null and these
     * selections are not read for it.
     */
    private val totalPrice = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "Amount",
            possibleTypes = listOf(
                "Amount"
            )
        )
        .selections(
            selections = AmountFragmentSelections.__root
        )
        .build()
    )

    /**
     * LocalDate is written fully qualified, so it names the schema's scalar type object in the
     * graphql type package.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "date",
            type = com.elsavia.data.models.graphql.type.LocalDate.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "totalPrice",
            type = Amount.type
        )
        .selections(
            selections = GenericPurchaseFragmentSelections.totalPrice
        )
        .build()
    )
}
