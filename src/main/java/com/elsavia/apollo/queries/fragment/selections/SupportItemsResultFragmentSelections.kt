/*
 * Describes one page of support items: a required items list and a nullable nextCursor string.
 * Each list entry selects __typename and then spreads SupportItemFragmentSelections.__root, so the
 * item fields are defined once there.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SupportItem

object SupportItemsResultFragmentSelections {
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportItem",
      possibleTypes = listOf(
        "SupportItem"
      )
    ).selections(selections =
        SupportItemFragmentSelections.__root).build()
  )

  /**
   * items is SupportItem.type.notNull().list().notNull(), i.e. [SupportItem!]!, so neither the
   * list nor any entry may be null, though the list may be empty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = SupportItem.type.notNull().list().notNull()
    ).selections(selections = __items).build(),
    CompiledField.Builder(name = "nextCursor", type = GraphQLString.type).build()
  )
}
