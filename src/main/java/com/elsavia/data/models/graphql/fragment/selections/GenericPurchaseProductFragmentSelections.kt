/*
 * Selects two strings for a purchased product, id and imgUrl. Neither carries notNull, so either
 * may be null in a response without failing to parse.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString

object GenericPurchaseProductFragmentSelections {
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "imgUrl",
            type = GraphQLString.type
        )
        .build()
    )
}
