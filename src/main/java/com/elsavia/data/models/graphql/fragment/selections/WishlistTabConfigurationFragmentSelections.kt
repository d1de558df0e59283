/*
 * Selects a wishlist tab's two required strings, title and widgetId. This is the shape each
 * element of the wishlist content tabs resolves to.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

@Suppress("RedundantVisibilityModifier")
public object WishlistTabConfigurationFragmentSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "widgetId",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Returns the same private list on each call.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
