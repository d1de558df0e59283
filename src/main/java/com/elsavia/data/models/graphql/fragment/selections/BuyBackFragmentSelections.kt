/*
 * Lists the scalar fields selected for a buy-back entry: a floating-point amount and four
 * descriptive strings. Every field is nullable, so any of them, the amount included, may be
 * missing, and readers must handle null for each.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLString

object BuyBackFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "amount",
        type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
        name = "category",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "brand",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "model",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "grade",
        type = GraphQLString.type
    )
    .build()
  )
}
