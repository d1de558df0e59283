/*
 * Describes ad content that shows one product, a list of suggested products and optional media.
 * Media is polymorphic: its sub-selection holds one fragment per media type, image or video. Each
 * of those fragments points to a further private list that adds __typename and the fields of the
 * matching media fragment. The product and every suggested product use the same light product
 * fields. Each list is declared after the lists it references, as Kotlin's in-order initialisation
 * of object properties requires.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Product
import com.elsavia.apollo.queries.type.ProductsAdMedia

object ProductAndSuggestionsAdContentFragmentSelections {
  /**
   * Inner selection for the image case, used by __media below. It is declared first so that it is
   * already set when __media is built.
   */
  private val __onProductsAdImageMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdImageMedia",
      possibleTypes = listOf(
        "ProductsAdImageMedia"
      )
    ).selections(
      selections = ProductsAdImageMediaFragmentSelections.__root
    ).build()
  )

  /**
   * Inner selection for the video case, taking its fields from
   * ProductsAdVideoMediaFragmentSelections.
   */
  private val __onProductsAdVideoMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdVideoMedia",
      possibleTypes = listOf(
        "ProductsAdVideoMedia"
      )
    ).selections(
      selections = ProductsAdVideoMediaFragmentSelections.__root
    ).build()
  )

  /**
   * A media value matches at most one of these two fragments, chosen by its __typename. A value of
   * any other type gets only __typename.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdImageMedia",
      possibleTypes = listOf(
        "ProductsAdImageMedia"
      )
    ).selections(
      selections = __onProductsAdImageMedia
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdVideoMedia",
      possibleTypes = listOf(
        "ProductsAdVideoMedia"
      )
    ).selections(
      selections = __onProductsAdVideoMedia
    ).build()
  )

  /**
   * Product fields come from ProductLightFragmentSelections.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf(
        "Product"
      )
    ).selections(
      selections = ProductLightFragmentSelections.__root
    ).build()
  )

  /**
   * Same content as __product, kept as a separate list for the suggestedProducts field.
   */
  private val __suggestedProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf(
        "Product"
      )
    ).selections(
      selections = ProductLightFragmentSelections.__root
    ).build()
  )

  /**
   * suggestedProducts is a non-null list of non-null products, so an empty list is allowed but a
   * null entry is not. media may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "media",
      type = ProductsAdMedia.type
    ).selections(
      selections = __media
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = Product.type.notNull()
    ).selections(
      selections = __product
    ).build(),
    CompiledField.Builder(
      name = "suggestedProducts",
      type = Product.type.notNull().list().notNull()
    ).selections(
      selections = __suggestedProducts
    ).build()
  )
}
