/*
 * Holds a loyalty program check: a required id and amount, an optional status, and two optional
 * dates, where the amount carries its __typename and an AmountFragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.StatusProgram

data class ProgramLoyaltyCheckFragment(
  val id: String,
  val status: StatusProgram?,
  val amount: Amount,
  val expirationDate: BLGLocalDate?,
  val burnDate: BLGLocalDate?,
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment,
  )
}
