/*
 * Holds a parsed products ad: an optional layout format, optional media and a non-null list of
 * products. Each nested class keeps the __typename it was read with, next to the fragment or
 * type-specific members that hold its data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ProductsAdContentLayout

data class MultiProductsAdContentFragment(
  val format: ProductsAdContentLayout?,
  val media: Media?,
  val products: List<Product>
) : Fragment.Data {
  /**
   * Has one nullable member for each media type: image media and video media.
   */
  data class Media(
    val __typename: String,
    val onProductsAdImageMedia: OnProductsAdImageMedia?,
    val onProductsAdVideoMedia: OnProductsAdVideoMedia?
  )

  data class Product(
    val __typename: String,
    val productLightFragment: ProductLightFragment
  )

  data class OnProductsAdImageMedia(
    val __typename: String,
    val productsAdImageMediaFragment: ProductsAdImageMediaFragment
  )

  data class OnProductsAdVideoMedia(
    val __typename: String,
    val productsAdVideoMediaFragment: ProductsAdVideoMediaFragment
  )
}
