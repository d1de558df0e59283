/*
 * Holds one product entry of a bundle as an immutable value typed as Apollo fragment data.
 * Identifiers and flags sit directly on the class, while each nested object or list element is a
 * small wrapper pairing the GraphQL __typename string with a reusable fragment value. A caller
 * reads a wrapper and then its inner fragment to reach the data. The class shares no state and
 * needs no call order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fields with non-null types, such as skuId, offerId, name and price, must be present for an
 * instance to exist. Nullable fields like sapId, ratings or reviews may be absent. Data class
 * equality compares every constructor field, including the nested wrappers.
 */
data class ProductInBundleFragment(
    val elsaviaProductId: String,
    val pimId: String,
    val sapId: String?,
    val typology: String,
    val isVirtual: Boolean,
    val isLocked: Boolean,
    val isEligibleBuyback: Boolean?,
    val buybackBonus: BuybackBonus?,
    val offerCondition: OfferCondition?,
    val skuId: String,
    val offerId: String,
    val name: Name,
    val media: Media?,
    val price: Price,
    val exclusivity: String?,
    val tax: Tax?,
    val keyPoint: KeyPoint?,
    val advancedPictos: List<AdvancedPicto>,
    val description: String?,
    val characteristicsGroups: List<CharacteristicsGroup>,
    val buyable: Buyable?,
    val merchants: List<Merchant>,
    val flapStickers: List<FlapSticker>?,
    val stickers: List<Sticker>,
    val services: Services?,
    val ratings: Double?,
    val reviews: Int?,
    val breadcrumb: List<Breadcrumb>,
    val bundlesNumber: Int?,
    val comparatorSheetWidgetId: String?,
    val specialMentions: List<SpecialMention>?,
    val documents: List<Document>?
) : Fragment.Data {
    /**
     * Each wrapper stores the __typename alongside exactly one fragment, so two wrappers are equal
     * only when both the type name and the fragment value match. The same shape repeats for every
     * nested class below.
     */
    data class BuybackBonus(
        val __typename: String,
        val amountFragment: com.elsavia.data.models.graphql.fragment.AmountFragment
    )

    data class OfferCondition(
        val __typename: String,
        val productConditionFragment: com.elsavia.data.models.graphql.fragment.ProductConditionFragment
    )

    data class Name(
        val __typename: String,
        val productNameFragment: com.elsavia.data.models.graphql.fragment.ProductNameFragment
    )

    data class Media(
        val __typename: String,
        val mediaProductFragment: com.elsavia.data.models.graphql.fragment.MediaProductFragment
    )

    data class Price(
        val __typename: String,
        val priceFragment: com.elsavia.data.models.graphql.fragment.PriceFragment
    )

    data class Tax(
        val __typename: String,
        val taxFragment: com.elsavia.data.models.graphql.fragment.TaxFragment
    )

    data class KeyPoint(
        val __typename: String,
        val keyPointFragment: com.elsavia.data.models.graphql.fragment.KeyPointFragment
    )

    data class AdvancedPicto(
        val __typename: String,
        val advancedPictoFragment: com.elsavia.data.models.graphql.fragment.AdvancedPictoFragment
    )

    data class CharacteristicsGroup(
        val __typename: String,
        val characteristicsGroupFragment: com.elsavia.data.models.graphql.fragment.CharacteristicsGroupFragment
    )

    data class Buyable(
        val __typename: String,
        val buyableFragment: com.elsavia.data.models.graphql.fragment.BuyableFragment
    )

    /**
     * Lists such as merchants, stickers and breadcrumb are non-null, so they can only be empty,
     * not null. The flapStickers, specialMentions and documents lists are nullable, so for them
     * null and empty are distinct states.
     */
    data class Merchant(
        val __typename: String,
        val merchantOfferFragment: com.elsavia.data.models.graphql.fragment.MerchantOfferFragment
    )

    data class FlapSticker(
        val __typename: String,
        val flapStickerFragment: com.elsavia.data.models.graphql.fragment.FlapStickerFragment
    )

    data class Sticker(
        val __typename: String,
        val stickerFragment: com.elsavia.data.models.graphql.fragment.StickerFragment
    )

    data class Services(
        val __typename: String,
        val servicesFragment: com.elsavia.data.models.graphql.fragment.ServicesFragment
    )

    data class Breadcrumb(
        val __typename: String,
        val productBreadcrumbFragment: com.elsavia.data.models.graphql.fragment.ProductBreadcrumbFragment
    )

    data class SpecialMention(
        val __typename: String,
        val specialMentionFragment: com.elsavia.data.models.graphql.fragment.SpecialMentionFragment
    )

    /**
     * Document elements appear only through the nullable documents list, so a consumer must handle
     * a null list before iterating.
     */
    data class Document(
        val __typename: String,
        val productDocumentFragment: com.elsavia.data.models.graphql.fragment.ProductDocumentFragment
    )
}
