/*
 * Holds a purchase summary: nullable detail entries and a required total amount, each pairing
 * __typename with SummaryDetailFragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseSummaryFragment(
  val details: List<Detail?>,
  val totalAmount: TotalAmount
) : Fragment.Data {
  data class Detail(
    val __typename: String,
    val summaryDetailFragment: SummaryDetailFragment
  )

  data class TotalAmount(
    val __typename: String,
    val summaryDetailFragment: SummaryDetailFragment
  )
}
