/*
 * Model of a header fragment: an optional loyalty-program part and a required base header, each
 * tagged with a __typename.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class HeaderFragment(
  val __typename: String,
  val programLoyalty: ProgramLoyalty?,
  val baseHeaderFragment: BaseHeaderFragment
) : Fragment.Data {
  data class ProgramLoyalty(
    val __typename: String,
    val programLoyaltySubscriptionFragment: ProgramLoyaltySubscriptionFragment
  )
}
