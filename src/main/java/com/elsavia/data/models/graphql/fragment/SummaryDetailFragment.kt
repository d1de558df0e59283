/*
 * Holds a summary line's label and its optional amount, with the amount's type name and
 * amount-fragment fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SummaryDetailFragment(
  val amount: Amount?,
  val label: String
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment
  )
}
