/*
 * Describes, as Apollo compiled selections, which fields are read for a pushed product. Scalar
 * fields are selected directly, and four object fields are selected through nested selection
 * lists. Each nested list pairs __typename with an inline fragment whose only possible type is the
 * field's own type. That fragment takes its fields from another fragment object's __root, so
 * editing that object also changes what is selected here. The private lists are declared before
 * __root because Kotlin initializes object properties in declaration order and __root reads them.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MediaProduct
import com.elsavia.data.models.graphql.type.Price
import com.elsavia.data.models.graphql.type.ProductName
import com.elsavia.data.models.graphql.type.Sticker

/**
 * Holds read-only lists that are built once, when the object is first accessed.
 */
object ProductPushFragmentSelections {
  /**
   * Selection set for the non-null name field. __typename is requested alongside the fragment so
   * the ProductName type condition can be matched, and every other field comes from
   * ProductNameFragmentSelections.__root.
   */
  private val nameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductName",
      possibleTypes = listOf("ProductName")
    )
    .selections(ProductNameFragmentSelections.__root)
    .build()
  )

  /**
   * Same shape as nameSelections, used for the non-null price field and delegating to
   * PriceFragmentSelections.__root.
   */
  private val priceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Price",
      possibleTypes = listOf("Price")
    )
    .selections(PriceFragmentSelections.__root)
    .build()
  )

  /**
   * Used for the nullable media field. The type condition is MediaProduct, but the fields come
   * from MediaLightProductFragmentSelections.__root.
   */
  private val mediaSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MediaProduct",
      possibleTypes = listOf("MediaProduct")
    )
    .selections(MediaLightProductFragmentSelections.__root)
    .build()
  )

  /**
   * Applied to each element of the stickers list rather than to the list itself, since a list
   * field's selections describe its items.
   */
  private val stickersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Sticker",
      possibleTypes = listOf("Sticker")
    )
    .selections(StickerFragmentSelections.__root)
    .build()
  )

  /**
   * Only elsaviaProductId, name, offerId and price are non-null, and the rest may come back
   * null. stickers is a nullable list whose items may also be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "elsaviaProductId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = ProductName.type.notNull()
    )
    .selections(nameSelections)
    .build(),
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
    )
    .selections(priceSelections)
    .build(),
    CompiledField.Builder(
      name = "media",
      type = MediaProduct.type
    )
    .selections(mediaSelections)
    .build(),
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
    )
    .selections(stickersSelections)
    .build(),
    CompiledField.Builder(
      name = "productCategoryId",
      type = GraphQLString.type
    ).build()
  )
}
