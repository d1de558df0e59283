/*
 * Holds one product's data as an Apollo fragment result, where name, price, media and each sticker
 * wrap a further fragment together with its GraphQL __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ProductPushFragment(
	val elsaviaProductId: String,
	val name: Name,
	val offerId: String,
	val typology: String?,
	val price: Price,
	val media: Media?,
	val ratings: Double?,
	val reviews: Int?,
	val stickers: List<Sticker?>?,
	val productCategoryId: String?
) : Fragment.Data  {

	data class Name (
		val __typename: String,
		val productNameFragment: ProductNameFragment
	)

	data class Price (
		val __typename: String,
		val priceFragment: PriceFragment
	)

	data class Media (
		val __typename: String,
		val mediaLightProductFragment: MediaLightProductFragment
	)

	/**
	 * Both the stickers list and its entries are nullable, so callers must handle a missing list
	 * and null items separately.
	 */
	data class Sticker (
		val __typename: String,
		val stickerFragment: StickerFragment
	)
}
