package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ActionType

/**
 * Object containing an action
 */
data class ActionFragment(
  val actionType: ActionType?,
  val value: String?,
) : Fragment.Data
