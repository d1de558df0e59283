/*
 * Holds a bundle of product offers, each pairing a __typename with a full product offer
 * attachment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class ProductOfferBundleAttachment(
    val productOffers: List<ProductOffer>
) : Fragment.Data {
    data class ProductOffer(
        val __typename: String,
        val productOfferAttachment: ProductOfferAttachment
    )
}
