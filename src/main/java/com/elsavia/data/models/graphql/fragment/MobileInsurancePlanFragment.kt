/*
 * Holds one mobile insurance plan as Apollo fragment data: plain fields sit directly on the class,
 * while price and popin sections are wrappers that pair a __typename with a nested fragment
 * object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.MobileInsurancePaymentMode
import com.elsavia.data.models.graphql.type.MobileInsurancePlanType

/**
 * Only informationLeafletUrl, pimId and subscriptionCommitment are nullable; every other field
 * must be supplied to construct an instance.
 */
data class MobileInsurancePlanFragment(
    val analyticsTrackingId: String, 
    val generalTermsAndConditions: String, 
    val informationLeafletUrl: String?, 
    val isAvailableForPros: Boolean, 
    val isRecommended: Boolean, 
    val merchandiseGroup: String, 
    val name: String, 
    val offerId: String, 
    val paymentMode: MobileInsurancePaymentMode, 
    val pimId: String?, 
    val popinSections: List<PopinSection>, 
    val price: Price, 
    val subscriptionCommitment: String?, 
    val type: MobileInsurancePlanType, 
    val typology: String, 
    val withAcs: Boolean
) : Fragment.Data {
    /**
     * Holds no amounts itself; callers reach the selling price through sellingPriceFragment.
     */
    data class Price(
        val __typename: String, 
        val sellingPriceFragment: SellingPriceFragment
    )

    /**
     * Each list entry wraps one MobileInsurancePopinSectionFragment, and the list may be empty.
     */
    data class PopinSection(
        val __typename: String, 
        val mobileInsurancePopinSectionFragment: MobileInsurancePopinSectionFragment
    )
}
