/*
 * Holds one pop-in choice as built by the choice fragment adapter. Text is the only non-null
 * scalar; the others may be null. Price pairs a __typename with a nested selling-price fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode

public data class AppleCarePlusServicePopInChoiceFragment(
  public val focus: String?,
  public val offerId: String?,
  public val typology: String?,
  public val paymentMode: AppleCarePlusServicePaymentMode?,
  public val pimId: String?,
  public val price: Price?,
  public val text: String,
  public val analyticsTrackingId: String?,
) : Fragment.Data {
  public data class Price(
    public val __typename: String,
    public val sellingPriceFragment: SellingPriceFragment,
  )
}
