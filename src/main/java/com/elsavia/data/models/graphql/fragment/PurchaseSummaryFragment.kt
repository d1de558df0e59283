/*
 * Holds a purchase summary: a required list of detail entries, any of which may be null, and a
 * required total. Each entry and the total wrap a summary detail fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseSummaryFragment(
    val details: List<Detail?>,
    val totalAmount: TotalAmount,
) : Fragment.Data {
  data class Detail(
    val __typename: String,
    val summaryDetailFragment: SummaryDetailFragment,
  )

  data class TotalAmount(
    val __typename: String,
    val summaryDetailFragment: SummaryDetailFragment,
  )
}
