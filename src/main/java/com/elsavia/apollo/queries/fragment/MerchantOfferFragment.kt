/*
 * Holds a required offer id and marketplace flag, plus an optional condition carrying its typename
 * and condition fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class MerchantOfferFragment(
  val offerCondition: OfferCondition?,
  val offerId: String,
  val isMarketPlace: Boolean,
) : Fragment.Data {
  data class OfferCondition(
    val __typename: String,
    val productConditionFragment: ProductConditionFragment,
  )
}
