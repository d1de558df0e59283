/*
 * Selects two nullable booleans, store and web, for the buyable fragment; a null value is allowed
 * for either one.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLBoolean

object BuyableFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "store",
        type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
        name = "web",
        type = GraphQLBoolean.type
    )
    .build()
  )
}
