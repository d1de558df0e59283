/*
 * Pairs the response type name with its embedded base user operation fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class UserFieldValidationFragment(
  val __typename: String,
  val baseUserOperationFragment: BaseUserOperationFragment
) : Fragment.Data
