/*
 * Holds a jackpot's points, amount and optional expiry date; Amount pairs a type name with the
 * nested AmountFragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SubJackpotFragment(
  val points: kotlin.Int,
  val amount: Amount,
  val expirationDate: org.threeten.bp.LocalDate?,
) : Fragment.Data {
  data class Amount(
    val __typename: kotlin.String,
    val amountFragment: AmountFragment,
  )
}
