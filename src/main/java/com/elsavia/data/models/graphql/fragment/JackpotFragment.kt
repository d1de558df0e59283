/*
 * Describes a jackpot: its points, the points still missing before activation, an optional expiry
 * and next-day flag, and an amount plus optional sub-jackpots, each carrying __typename and a
 * nested fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

data class JackpotFragment(
  val points: Int,
  val missingPointsForActivation: Int,
  val expirationDate: LocalDate?,
  val earnTomorrow: Boolean?,
  val amount: JackpotFragment.Amount,
  val subJackpots: List<JackpotFragment.SubJackpot>?
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment
  )

  data class SubJackpot(
    val __typename: String,
    val subJackpotFragment: SubJackpotFragment
  )
}
