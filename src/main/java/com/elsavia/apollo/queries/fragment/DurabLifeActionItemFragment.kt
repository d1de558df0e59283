/*
 * Holds an action item's optional icon, label, sub text and action, where the action carries its
 * __typename and ActionFragment fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ActionItemIcon

data class DurabLifeActionItemFragment(
  val icon: ActionItemIcon?,
  val label: String?,
  val action: Action?,
  val subText: String?,
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val actionFragment: ActionFragment,
  )
}
