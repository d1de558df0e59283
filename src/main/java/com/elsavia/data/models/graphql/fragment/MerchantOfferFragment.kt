/*
 * Holds one merchant offer as Apollo GraphQL fragment data; nested parts come as wrappers pairing
 * __typename with another fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only offerId, merchantLabel, isMarketPlace, isB2L and offerPrice are non-null; every other field
 * may be null.
 */
data class MerchantOfferFragment(
    val offerId: String,
    val merchantLabel: String,
    val merchantSlug: String?,
    val isMarketPlace: Boolean,
    val isB2L: Boolean,
    val warranty : Int?,
    val isEligibleBuyback : Boolean?,
    val merchantGrade : Double?,
    val offerCompliance : OfferCompliance?,
    val offerCondition : OfferCondition?,
    val offerPrice: OfferPrice,
    val offerTax: OfferTax?,
    val buyable: Buyable?,
) : Fragment.Data {

    /**
     * Each wrapper holds exactly one inner fragment besides __typename.
     */
    data class OfferCompliance(
        val __typename : String,
        val offerComplianceFragment : OfferComplianceFragment
    )

    data class OfferCondition(
        val __typename : String,
        val productConditionFragment : ProductConditionFragment
    )

    data class Buyable(
        val __typename: String,
        val buyableFragment: BuyableFragment,
    )

    data class OfferTax(
        val __typename: String,
        val taxFragment: TaxFragment,
    )

    /**
     * The one required wrapper, so priceFragment needs no null check.
     */
    data class OfferPrice(
        val __typename: String,
        val priceFragment: PriceFragment
    )

}
