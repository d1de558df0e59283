/*
 * Describes masthead ad content: a required cover image, an optional foreground video and a
 * required product list. Each of the three private lists selects __typename and splices in another
 * object's __root through a fragment on the matching type. The image, video and product shapes
 * therefore come from their own selection objects. __root reads all three lists, so they stay
 * above it.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Product
import com.elsavia.apollo.queries.type.ProductsAdImageMedia
import com.elsavia.apollo.queries.type.ProductsAdVideoMedia

object ProductsMastheadAdContentFragmentSelections {
  /**
   * The cover image body is ProductsAdImageMediaFragmentSelections.__root; it applies only when
   * __typename is ProductsAdImageMedia.
   */
  private val __coverImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdImageMedia",
      possibleTypes = listOf("ProductsAdImageMedia")
    ).selections(ProductsAdImageMediaFragmentSelections.__root).build()
  )

  private val __foregroundVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdVideoMedia",
      possibleTypes = listOf("ProductsAdVideoMedia")
    ).selections(ProductsAdVideoMediaFragmentSelections.__root).build()
  )

  /**
   * Products reuse ProductLightFragmentSelections.__root rather than a list of their own, so
   * changes there also change what each product here carries.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductLightFragmentSelections.__root).build()
  )

  /**
   * foregroundVideo has no notNull, so an ad with only a cover image may send null for it.
   * products must be a list, possibly empty, with no null items.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "coverImage",
      type = ProductsAdImageMedia.type.notNull()
    ).selections(__coverImage).build(),
    CompiledField.Builder(
      name = "foregroundVideo",
      type = ProductsAdVideoMedia.type
    ).selections(__foregroundVideo).build(),
    CompiledField.Builder(
      name = "products",
      type = Product.type.notNull().list().notNull()
    ).selections(__products).build()
  )
}
