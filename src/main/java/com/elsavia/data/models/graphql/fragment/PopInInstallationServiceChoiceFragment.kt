/*
 * Holds one installation service choice with a required label, optional ids and tracking id, and
 * optional prices.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PopInInstallationServiceChoiceFragment(
  val label: String,
  val offerId: String?,
  val pimId: String?,
  val price: Price?,
  val priceStrikeout: PriceStrikeout?,
  val analyticsTrackingId: String?
) : Fragment.Data {
  data class Price(
    val __typename: String,
    val sellingPriceFragment: SellingPriceFragment
  )

  /**
   * This has the same shape as Price but is a separate type for the strikeout field.
   */
  data class PriceStrikeout(
    val __typename: String,
    val sellingPriceFragment: SellingPriceFragment
  )
}
