/*
 * Builds the selection set for a push product, a smaller variant of the light product selection
 * with ten fields and no merchants, flapStickers or breadcrumb. Name, price, media and stickers
 * each go through a private sub-list that asks for __typename and then spreads the matching
 * fragment's __root. Those four sub-lists sit above __root so they are initialised before __root
 * reads them. Typology and stickers are nullable here even though the light variant declares both
 * non-null, so the two products can disagree on the same response data.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLFloat
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.MediaProduct
import com.elsavia.apollo.queries.type.Price
import com.elsavia.apollo.queries.type.ProductName
import com.elsavia.apollo.queries.type.Sticker

object ProductPushFragmentSelections {
  /**
   * Same shape as the name sub-list in ProductLightFragmentSelections, both spreading
   * ProductNameFragmentSelections.__root under the ProductName condition.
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
   * Price sub-selection, matched through __typename against the single possible type Price and
   * filled from PriceFragmentSelections.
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
   * Applied only when the nullable media field is present, reading the light media fields.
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
   * Stickers here is Sticker.type.list() with no notNull anywhere, so the list and each entry may
   * be null; this sub-selection only runs for entries that are present.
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
   * Only elsaviaProductId, name, offerId and price are non-null. A response missing any of them
   * fails to parse, while every other field may be null.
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
      name = "offerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "typology",
      type = GraphQLString.type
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
      type = Sticker.type.list()
    ).selections(__stickers).build(),
    CompiledField.Builder(
      name = "productCategoryId",
      type = GraphQLString.type
    ).build()
  )
}
