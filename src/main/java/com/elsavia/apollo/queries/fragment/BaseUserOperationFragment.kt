/*
 * Holds a user operation's success flag and its list of error strings.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class BaseUserOperationFragment(
  val errors: List<String>,
  val isSuccess: Boolean
) : Fragment.Data
