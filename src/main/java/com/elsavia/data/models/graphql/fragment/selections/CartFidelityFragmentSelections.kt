/*
 * Selects the two loyalty flags of a cart, hasLoyalty and canEarn, both as non-null booleans, so a
 * response missing either one does not fit this fragment's types.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean

object CartFidelityFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "hasLoyalty",
        type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "canEarn",
        type = GraphQLBoolean.type.notNull()
    )
    .build()
  )
}
