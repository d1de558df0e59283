/*
 * Holds the typename and optional loyalty flag alongside BaseUserOperationFragment data read from
 * the same JSON object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class CreateUserOperationFragment(
  val __typename: String,
  val isLoyaltySubscriptionSuccessful: Boolean?,
  val baseUserOperationFragment: BaseUserOperationFragment
) : Fragment.Data
