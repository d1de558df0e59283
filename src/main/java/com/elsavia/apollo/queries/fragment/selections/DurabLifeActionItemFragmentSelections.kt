/*
 * Describes an action item with an optional icon, label and subText, plus an optional action
 * object whose fields come from ActionFragmentSelections. Every field is nullable, so any part of
 * the item may be missing. The private __action list stays above __root, which reads it when the
 * object initializes.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Action
import com.elsavia.apollo.queries.type.ActionItemIcon
import com.elsavia.apollo.queries.type.GraphQLString

object DurabLifeActionItemFragmentSelections {
  /**
   * Pairs a non-null __typename with a fragment limited to Action, so the action's fields apply
   * only when the returned object's type is Action.
   */
  private val __action: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Action",
        possibleTypes = listOf("Action")
      ).selections(ActionFragmentSelections.__root).build()
      )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "icon",
      type = ActionItemIcon.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "action",
      type = Action.type
    ).selections(__action).build(),
    CompiledField.Builder(
      name = "subText",
      type = GraphQLString.type
    ).build()
  )
}
