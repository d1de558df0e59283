/*
 * Holds a selling price as two amounts, with and without VAT, each pairing a typename with an
 * amount fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SellingPriceFragment(
  val currentAmountWithVAT: CurrentAmountWithVAT,
  val currentAmountWithoutVAT: CurrentAmountWithoutVAT
) : Fragment.Data {
  data class CurrentAmountWithVAT(
    val __typename: String,
    val amountFragment: AmountFragment
  )

  data class CurrentAmountWithoutVAT(
    val __typename: String,
    val amountFragment: AmountFragment
  )
}
