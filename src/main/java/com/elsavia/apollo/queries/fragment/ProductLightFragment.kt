/*
 * Holds the typed result of a GraphQL fragment that selects a light product summary, as an Apollo
 * Fragment.Data value. Each nested field is a small wrapper that pairs the server's __typename
 * with another fragment's data. Callers therefore reach the details through one extra property, as
 * in price.priceFragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Media, ratings, reviews, productCategoryId and flapStickers may be null, while stickers and
 * breadcrumb are always lists that can be empty.
 */
data class ProductLightFragment(
    val elsaviaProductId: String,
    val name: Name,
    val merchants: List<Merchant>,
    val offerId: String,
    val typology: String,
    val price: Price,
    val media: Media?,
    val ratings: Double?,
    val reviews: Int?,
    val stickers: List<Sticker>,
    val productCategoryId: String?,
    val flapStickers: List<FlapSticker>?,
    val breadcrumb: List<Breadcrumb>
) : Fragment.Data {

    data class Name(
        val __typename: String,
        val productNameFragment: ProductNameFragment
    )

    data class Merchant(
        val __typename: String,
        val merchantOfferFragment: MerchantOfferFragment
    )

    data class Price(
        val __typename: String,
        val priceFragment: PriceFragment
    )

    data class Media(
        val __typename: String,
        val mediaLightProductFragment: MediaLightProductFragment
    )

    data class Sticker(
        val __typename: String,
        val stickerFragment: StickerFragment
    )

    data class FlapSticker(
        val __typename: String,
        val productFlapStickerFragment: ProductFlapStickerFragment
    )

    data class Breadcrumb(
        val __typename: String,
        val productBreadcrumbFragment: ProductBreadcrumbFragment
    )
}
