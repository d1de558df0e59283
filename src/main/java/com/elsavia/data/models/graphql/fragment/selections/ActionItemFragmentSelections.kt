/*
 * Declares the selection tree of the action-item fragment for Apollo's runtime: a nested action
 * object, plus icon and label.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.Action
import com.elsavia.data.models.graphql.type.ActionItemIcon
import com.elsavia.data.models.graphql.type.ActionType
import com.elsavia.data.models.graphql.type.GraphQLString

object ActionItemFragmentSelections {
  /**
   * Sub-selection for the action field; neither actionType nor value is wrapped in notNull, so
   * either may be null.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actionType",
      type = ActionType.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * None of the root fields uses notNull, so action, icon and label are all nullable; only action
   * has sub-fields, and they come from __action.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "action",
      type = Action.type
    )
    .selections(__action)
    .build(),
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
