package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.ProductFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Product

/**
 * A list of possible selections for the FetchProductsByIdsQuery operation.
 */
object FetchProductsByIdsQuerySelections {
    /**
     * A list of possible selections for the `findProductsByIds` field, which is part of the `Query` type.
     */
    private val __findProductsByIds = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type
                .notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf("Product")
        ).selections(ProductFragmentSelections.root).build()
    )

    /**
     * A list of possible top level fields for the FetchProductsByIdsQuery operation.
     */
    val root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "findProductsByIds",
            type = Product.type
                .list()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "productIds",
                    value = CompiledVariable("productIds")
                )
            )
        ).selections(__findProductsByIds).build()
    )
}
