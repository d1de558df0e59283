/*
 * Splits incident reasons into opening and closing lists, where each entry pairs its `__typename`
 * with the shared reason fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class MarketPlaceSaleIncidentReasonsFragment(
  val opening: List<Opening>,
  val closing: List<Closing>
) : Fragment.Data {
  data class Opening(
    val __typename: String,
    val marketPlaceSaleIncidentReasonFragment: MarketPlaceSaleIncidentReasonFragment
  )

  data class Closing(
    val __typename: String,
    val marketPlaceSaleIncidentReasonFragment: MarketPlaceSaleIncidentReasonFragment
  )
}
