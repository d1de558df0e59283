/*
 * Builds the compiled selection set for an action item: its action object, icon and label. The
 * nested action field reuses ActionFragmentSelections.__root through a fragment on type Action, so
 * edits there also change what is selected here.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Action
import com.elsavia.apollo.queries.type.ActionItemIcon
import com.elsavia.apollo.queries.type.GraphQLString

object ActionItemFragmentSelections {
  /**
   * Asks for __typename next to the spread, so the response carries the concrete type that the
   * Action condition is matched against.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Action",
      possibleTypes = listOf(
        "Action"
      )
    ).selections(
      selections = ActionFragmentSelections.__root
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "action",
      type = Action.type
    ).selections(
      selections = __action
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = ActionItemIcon.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build()
  )
}
