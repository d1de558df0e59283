/*
 * Models a product push as plain data: ids, price and optional details, plus wrapper classes that
 * pair a __typename with a reusable fragment. Stickers may be a null list or may hold null
 * entries.
 */
package com.elsavia.apollo.queries.fragment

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
) : Fragment.Data {
  data class Name(
    val __typename: String,
    val productNameFragment: ProductNameFragment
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
}
