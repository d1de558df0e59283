package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.ProductFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Product

/**
 * A list of possible selections for the FetchProductByIdQuery operation.
 */
object FetchProductByIdQuerySelections {
    /**
     * A list of possible selections for the `findProductById` field, which is part of the `Query` type.
     */
    private val __findProductById = listOf<CompiledSelection>(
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
     * A list of possible top level fields for the FetchProductByIdQuery operation.
     */
    val root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "findProductById",
            type = Product.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "productId",
                    value = CompiledVariable("productId")
                )
            )
        ).selections(__findProductById).build()
    )
}
