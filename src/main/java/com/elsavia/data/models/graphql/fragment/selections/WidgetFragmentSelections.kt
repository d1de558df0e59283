/*
 * Selects two required string fields of a widget, id and title. Neither is an object, so no
 * __typename or inline fragment is needed.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

@Suppress("RedundantVisibilityModifier")
public object WidgetFragmentSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Exposes the list so other selections can embed these two fields.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
