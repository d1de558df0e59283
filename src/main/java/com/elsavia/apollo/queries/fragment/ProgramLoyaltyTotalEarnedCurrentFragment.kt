/*
 * Holds a nullable points count and a required Amount carrying its __typename and AmountFragment
 * data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ProgramLoyaltyTotalEarnedCurrentFragment(
  val points: Int?,
  val amount: Amount,
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment,
  )
}
