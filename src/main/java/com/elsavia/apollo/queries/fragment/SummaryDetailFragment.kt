/*
 * Holds a summary line: a required label and an optional amount carrying AmountFragment fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SummaryDetailFragment(
  val amount: Amount?,
  val label: String,
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment,
  )
}
