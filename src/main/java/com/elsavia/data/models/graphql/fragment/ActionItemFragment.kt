/*
 * Holds the parsed data of the ActionItem fragment, where every field, including the nested
 * action's type and value, may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.ActionItemIcon
import com.elsavia.data.models.graphql.type.ActionType

data class ActionItemFragment(
  val action: Action?,
  val icon: ActionItemIcon?,
  val label: String?
) : Fragment.Data {
  data class Action(
    val actionType: ActionType?,
    val `value`: String?
  )
}
