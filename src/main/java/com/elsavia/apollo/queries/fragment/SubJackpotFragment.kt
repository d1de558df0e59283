/*
 * Holds a jackpot's points, a required amount and an optional expiration date, with the amount
 * kept as its __typename plus an AmountFragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Fragment

data class SubJackpotFragment(
  val points: Int,
  val amount: Amount,
  val expirationDate: BLGLocalDate?,
): Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment,
  )
}
