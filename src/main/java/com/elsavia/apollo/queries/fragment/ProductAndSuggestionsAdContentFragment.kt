/*
 * Holds the GraphQL fragment result for an ad made of one product, optional image or video media
 * and a list of suggested products, with each nested class pairing its __typename with a reusable
 * fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ProductAndSuggestionsAdContentFragment(
  val media: Media?,
  val product: Product,
  val suggestedProducts: List<SuggestedProduct>
) : Fragment.Data {
  /**
   * Either media field may be null, so check both branches or __typename before reading one.
   */
  data class Media(
    val __typename: String,
    val onProductsAdImageMedia: OnProductsAdImageMedia?,
    val onProductsAdVideoMedia: OnProductsAdVideoMedia?
  )

  data class OnProductsAdImageMedia(
    val __typename: String,
    val productsAdImageMediaFragment: ProductsAdImageMediaFragment
  )

  data class OnProductsAdVideoMedia(
    val __typename: String,
    val productsAdVideoMediaFragment: ProductsAdVideoMediaFragment
  )

  data class Product(
    val __typename: String,
    val productLightFragment: ProductLightFragment
  )

  data class SuggestedProduct(
    val __typename: String,
    val productLightFragment: ProductLightFragment
  )
}
