/*
 * Describes, as Apollo compiled selections, which fields a multi-product ad content fragment
 * reads: a nullable layout format, a nullable media object and a required list of products. The
 * private lists hold the sub-selections of the object-typed fields and are plugged into __root, so
 * they must stay declared above it, because object properties initialize in textual order.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Product
import com.elsavia.apollo.queries.type.ProductsAdContentLayout
import com.elsavia.apollo.queries.type.ProductsAdMedia

public object MultiProductsAdContentFragmentSelections {
  /**
   * Selections used inside the image branch of media: __typename plus a spread of the image media
   * fragment, which applies only when the returned object's type name is ProductsAdImageMedia.
   */
  private val onProductsAdImageMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdImageMedia",
      possibleTypes = listOf("ProductsAdImageMedia")
    )
    .selections(ProductsAdImageMediaFragmentSelections.__root)
    .build()
  )

  /**
   * Same shape as the image branch, but it spreads the video media fragment for
   * ProductsAdVideoMedia objects.
   */
  private val onProductsAdVideoMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdVideoMedia",
      possibleTypes = listOf("ProductsAdVideoMedia")
    )
    .selections(ProductsAdVideoMediaFragmentSelections.__root)
    .build()
  )

  /**
   * Media can be either of two concrete types, so __typename is selected first and each inline
   * fragment's fields apply only when it matches; an object of any other type yields only
   * __typename.
   */
  private val media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdImageMedia",
      possibleTypes = listOf("ProductsAdImageMedia")
    )
    .selections(onProductsAdImageMedia)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAdVideoMedia",
      possibleTypes = listOf("ProductsAdVideoMedia")
    )
    .selections(onProductsAdVideoMedia)
    .build()
  )

  /**
   * Each product's fields come from the light product fragment, spread on Product.
   */
  private val products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    )
    .selections(ProductLightFragmentSelections.__root)
    .build()
  )

  /**
   * products is typed [Product!]!, so the list and each element must be present, while format and
   * media may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "format",
      type = ProductsAdContentLayout.type
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = ProductsAdMedia.type
    )
    .selections(media)
    .build(),
    CompiledField.Builder(
      name = "products",
      type =
          Product.type.notNull().list().notNull()
    )
    .selections(products)
    .build()
  )
}
