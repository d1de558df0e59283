/*
 * Holds parsed fragment data: a point count, an amount wrapping its typename and AmountFragment,
 * and an optional expiration date.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate

data class SubJackpotFragment(
  val points: Int,
  val amount: Amount,
  val expirationDate: LocalDate?
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment
  )
}
