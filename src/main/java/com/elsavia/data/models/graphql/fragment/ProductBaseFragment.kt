/*
 * Holds one product's data read through a GraphQL fragment, as an immutable value that Apollo can
 * carry as fragment data. Scalar fields sit on the outer class, while each nested object is a
 * wrapper around another fragment's data, so callers reach the price through price.priceFragment.
 * Nullable types mark the fields that may be absent; the others must be supplied to build an
 * instance.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * As a data class, two instances are equal and hash alike only when every field matches, and
 * copy() gives a changed instance. The three list fields flapStickers, specialMentions and
 * documents can be null as well as empty, so callers must handle both cases; the other lists are
 * never null.
 */
data class ProductBaseFragment(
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
	val characteristicsGroups: List<CharacteristicsGroup>,
	val buyable: Buyable?,
	val merchants: List<Merchant>,
	val stickers: List<Sticker>,
	val flapStickers: List<FlapSticker>?,
	val recommendations: List<Recommendation>,
	val ratings: Double?,
	val reviews: Int?,
	val breadcrumb: List<Breadcrumb>,
	val bundlesNumber: Int?,
	val specialMentions: List<SpecialMention>?,
	val otherOffersCount: OtherOffersCount?,
	val productCategoryId: String?,
	val documents: List<Document>?,
	val deliveryPromisesMetadata: DeliveryPromisesMetadata?,
	val simulatedLoyaltyGain: SimulatedLoyaltyGain?
) : Fragment.Data {
	/**
	 * Each wrapper below has the same shape: __typename holds the GraphQL type name as a string,
	 * and the second field holds the nested fragment's data.
	 */
	data class BuybackBonus(
		val __typename: String,
		val amountFragment: AmountFragment
	)

	data class OfferCondition(
		val __typename: String,
		val productConditionFragment: ProductConditionFragment
	)

	data class Name(
		val __typename: String,
		val productNameFragment: ProductNameFragment
	)

	data class Media(
		val __typename: String,
		val mediaProductFragment: MediaProductFragment
	)

	data class Price(
		val __typename: String,
		val priceFragment: PriceFragment
	)

	data class Tax(
		val __typename: String,
		val taxFragment: TaxFragment
	)

	data class KeyPoint(
		val __typename: String,
		val keyPointFragment: KeyPointFragment
	)

	data class CharacteristicsGroup(
		val __typename: String,
		val characteristicsGroupFragment: CharacteristicsGroupFragment
	)

	data class Buyable(
		val __typename: String,
		val buyableFragment: BuyableFragment
	)

	data class Merchant(
		val __typename: String,
		val merchantOfferFragment: MerchantOfferFragment
	)

	data class Sticker(
		val __typename: String,
		val stickerFragment: StickerFragment
	)

	data class FlapSticker(
		val __typename: String,
		val flapStickerFragment: FlapStickerFragment
	)

	data class Recommendation(
		val __typename: String,
		val productRecommendationFragment: ProductRecommendationFragment
	)

	data class Breadcrumb(
		val __typename: String,
		val productBreadcrumbFragment: ProductBreadcrumbFragment
	)

	data class SpecialMention(
		val __typename: String,
		val specialMentionFragment: SpecialMentionFragment
	)

	data class OtherOffersCount(
		val __typename: String,
		val otherOffersCountFragment: OtherOffersCountFragment
	)

	data class Document(
		val __typename: String,
		val productDocumentFragment: ProductDocumentFragment
	)

	data class DeliveryPromisesMetadata(
		val __typename: String,
		val productDeliveryPromisesMetadataFragment: ProductDeliveryPromisesMetadataFragment
	)

	/**
	 * The field type is written with its full package path because, inside this class, the plain
	 * name SimulatedLoyaltyGain means this nested wrapper, not the top-level type of the same
	 * name.
	 */
	data class SimulatedLoyaltyGain(
		val __typename: String,
		val simulatedLoyaltyGain: com.elsavia.data.models.graphql.fragment.SimulatedLoyaltyGain
	)
}
