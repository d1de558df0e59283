/*
 * Builds the compiled selection set for a light product: thirteen top-level fields, seven of which
 * are objects that each point to a private sub-list. Every sub-list asks for __typename and then
 * spreads another fragment's __root under a type condition whose only possible type is that same
 * type, so the selection reaches down into ProductNameFragmentSelections,
 * MerchantOfferFragmentSelections, PriceFragmentSelections and the others. The sub-lists are
 * declared above __root because object property initializers run top to bottom, and __root reads
 * them when it is built.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.FlapSticker
import com.elsavia.apollo.queries.type.GraphQLFloat
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.MediaProduct
import com.elsavia.apollo.queries.type.MerchantOffer
import com.elsavia.apollo.queries.type.Price
import com.elsavia.apollo.queries.type.ProductBreadcrumb
import com.elsavia.apollo.queries.type.ProductName
import com.elsavia.apollo.queries.type.Sticker

object ProductLightFragmentSelections {
  /**
   * Sub-selection for name: __typename is fetched so the ProductName spread can be matched against
   * the object's concrete type, and ProductNameFragmentSelections.__root then adds pseudoCategory,
   * brand, refCom and commercialLabel.
   */
  private val __name: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()).
      build(),
    CompiledFragment.Builder(
      typeCondition = "ProductName",
      possibleTypes = listOf(
    "ProductName"
    )
    ).selections(ProductNameFragmentSelections.__root
    ).build()
  )

  /**
   * Applied to each element of merchants rather than to the list, since the list wrapping lives on
   * the field type: a response with three offers reads __typename plus the
   * MerchantOfferFragmentSelections fields three times.
   */
  private val __merchants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()).
      build(),
    CompiledFragment.Builder(
      typeCondition = "MerchantOffer",
      possibleTypes = listOf(
    "MerchantOffer"
    )
    ).selections(MerchantOfferFragmentSelections.__root
    ).build()
  )

  /**
   * Sub-selection for the non-null price object, delegating its fields to PriceFragmentSelections;
   * the push product selection builds the same list.
   */
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()).
      build(),
    CompiledFragment.Builder(
      typeCondition = "Price",
      possibleTypes = listOf(
    "Price"
    )
    ).selections(PriceFragmentSelections.__root
    ).build()
  )

  /**
   * The media field is nullable, so this sub-selection only applies when a media object is
   * returned; it reuses the light media fragment rather than a full one.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()).
      build(),
    CompiledFragment.Builder(
      typeCondition = "MediaProduct",
      possibleTypes = listOf(
    "MediaProduct"
    )
    ).selections(MediaLightProductFragmentSelections.__root
    ).build()
  )

  /**
   * Run for each sticker; stickers is a non-null list of non-null items here, so every entry must
   * match this selection.
   */
  private val __stickers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()).
      build(),
    CompiledFragment.Builder(
      typeCondition = "Sticker",
      possibleTypes = listOf(
    "Sticker"
    )
    ).selections(StickerFragmentSelections.__root
    ).build()
  )

  /**
   * Links flapStickers to ProductFlapStickerFragmentSelections; with type
   * FlapSticker.type.notNull().list() the whole list may be null, but when present each element
   * must be a non-null flap sticker.
   */
  private val __flapStickers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()).
      build(),
    CompiledFragment.Builder(
      typeCondition = "FlapSticker",
      possibleTypes = listOf(
    "FlapSticker"
    )
    ).selections(ProductFlapStickerFragmentSelections.__root
    ).build()
  )

  /**
   * Breadcrumb is a non-null list of non-null entries, each read through
   * ProductBreadcrumbFragmentSelections after its __typename.
   */
  private val __breadcrumb: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()).
      build(),
    CompiledFragment.Builder(
      typeCondition = "ProductBreadcrumb",
      possibleTypes = listOf(
    "ProductBreadcrumb"
    )
    ).selections(ProductBreadcrumbFragmentSelections.__root
    ).build()
  )

  /**
   * elsaviaProductId, name, merchants, offerId, typology, price, stickers and breadcrumb are
   * required. media, ratings, reviews, productCategoryId and flapStickers may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "elsaviaProductId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = ProductName.type.notNull()
    ).selections(__name).build(),
    CompiledField.Builder(
      name = "merchants",
      type = MerchantOffer.type.notNull().list().notNull()
    ).selections(__merchants).build(),
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "typology",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type.notNull()
    ).selections(__price).build(),
    CompiledField.Builder(
      name = "media",
      type = MediaProduct.type
    ).selections(__media).build(),
    CompiledField.Builder(
      name = "ratings",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "reviews",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "stickers",
      type = Sticker.type.notNull().list().notNull()
    ).selections(__stickers).build(),
    CompiledField.Builder(
      name = "productCategoryId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "flapStickers",
      type = FlapSticker.type.notNull().list()
    ).selections(__flapStickers).build(),
    CompiledField.Builder(
      name = "breadcrumb",
      type = ProductBreadcrumb.type.notNull().list().notNull()
    ).selections(__breadcrumb).build()
  )
}
