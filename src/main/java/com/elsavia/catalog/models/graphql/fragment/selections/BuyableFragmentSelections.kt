/*
 * Lists the store and web flags, both nullable Booleans, as a flat selection with no nested
 * fields.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean

object BuyableFragmentSelections {
  /**
   * Neither flag uses notNull(), so each one can be true, false or null in a response.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "store",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "web",
      type = GraphQLBoolean.type
    ).build()
  )
}
