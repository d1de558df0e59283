/*
 * Holds loyalty points, which may be null, and a required amount that pairs __typename with an
 * AmountFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ProgramLoyaltyTotalEarnedCurrentFragment(
  val points: Int?,
  val amount: Amount
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment
  )
}
