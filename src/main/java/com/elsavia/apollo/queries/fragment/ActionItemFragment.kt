package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ActionItemIcon

/**
 * Object containing an action item (action + icon + label)
 */
data class ActionItemFragment(
  val action: Action?,
  val icon: ActionItemIcon?,
  val label: String?,
) : Fragment.Data {
  /**
   * Both fields are read from one JSON object; a missing __typename fails parsing.
   */
  data class Action(
    val __typename: String,
    val actionFragment: ActionFragment,
  )
}
