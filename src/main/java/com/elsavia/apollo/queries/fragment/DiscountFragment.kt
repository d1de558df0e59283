/*
 * Holds a discount's rate, a required strikeout and an optional tax-free strikeout, each carrying
 * its __typename and AmountFragment fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class DiscountFragment(
  val strikeout: Strikeout,
  val strikeoutTaxFree: StrikeoutTaxFree?,
  val rate: Double,
) : Fragment.Data {
  data class Strikeout(
    val __typename: String,
    val amountFragment: AmountFragment,
  )

  data class StrikeoutTaxFree(
    val __typename: String,
    val amountFragment: AmountFragment,
  )
}
