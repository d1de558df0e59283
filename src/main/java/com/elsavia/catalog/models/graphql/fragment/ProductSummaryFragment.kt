/*
 * Holds one product's summary as immutable Kotlin data classes that implement Apollo's
 * Fragment.Data, so the object can serve as a GraphQL fragment's data. The top-level class nests
 * the parts of that summary: breadcrumb entries, name, merchant offers with price and tax, media,
 * key points and stickers. Several nested classes pair a __typename string with a fragment object,
 * and data-class equality compares all constructor values, including nested lists.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate

/**
 * Nullable fields such as sapId, ratings and reviews may be absent, while breadcrumb, merchants
 * and stickers are non-null lists that can only be empty, never null.
 */
data class ProductSummaryFragment(
    val elsaviaProductId: String,
    val skuId: String,
    val offerId: String,
    val pimId: String,
    val sapId: String?,
    val isLocked: Boolean,
    val ratings: Double?,
    val reviews: Int?,
    val breadcrumb: List<Breadcrumb>,
    val name: Name,
    val merchants: List<Merchant>,
    val exclusivity: String?,
    val media: Media?,
    val keyPoint: KeyPoint?,
    val stickers: List<Sticker>,
    val typology: String
) : Fragment.Data {

    data class Breadcrumb(
        val label: String?,
        val level: Int?,
        val siteUrlPathSlug: String?
    )

    data class Name(
        val brand: String,
        val pseudoCategory: String?,
        val refCom: String,
        val commercialLabel: String
    )

    /**
     * offerPrice is required, while buyable, offerCondition, offerTax and warranty are nullable.
     */
    data class Merchant(
        val buyable: Buyable?,
        val isB2L: Boolean,
        val merchantLabel: String,
        val merchantSlug: String?,
        val isMarketPlace: Boolean,
        val offerCondition: OfferCondition?,
        val offerId: String,
        val offerPrice: OfferPrice,
        val offerTax: OfferTax?,
        val warranty: Int?
    )

    data class Media(
        val images: List<String>
    )

    data class KeyPoint(
        val advantage: String?,
        val keyPoints: List<String>
    )

    /**
     * startDate and endDate are LocalDate values, so they carry no time of day or zone.
     */
    data class Sticker(
        val code: String,
        val label: String?,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val url: String?,
        val urlSticker: String?
    )

    data class Buyable(
        val __typename: String,
        val buyableFragment: BuyableFragment
    )

    data class OfferCondition(
        val __typename: String,
        val productConditionFragment: ProductConditionFragment
    )

    data class OfferPrice(
        val current: Current,
        val discount: Discount?,
        val pricePerUnitOfMeasure: PricePerUnitOfMeasure?
    )

    /**
     * Current, Strikeout, Price and the three tax wrappers share this shape but are distinct
     * types, so one cannot be passed where another is expected.
     */
    data class Current(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class Discount(
        val rate: Double,
        val strikeout: Strikeout
    )

    data class Strikeout(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class PricePerUnitOfMeasure(
        val price: Price,
        val unit: String
    )

    data class Price(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    /**
     * Each tax part is nullable on its own, so any subset of the three may be present.
     */
    data class OfferTax(
        val ecoPartDEEE: EcoPartDEEE?,
        val ecoPartMobilier: EcoPartMobilier?,
        val privateCopy: PrivateCopy?
    )

    data class EcoPartDEEE(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class EcoPartMobilier(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class PrivateCopy(
        val __typename: String,
        val amountFragment: AmountFragment
    )
}
