/*
 * Holds masthead ad content: a required cover image, an optional foreground video and a product
 * list, each item wrapping its __typename with the matching image, video or product fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ProductsMastheadAdContentFragment(
    val coverImage: CoverImage,
    val foregroundVideo: ForegroundVideo?,
    val products: List<Product>,
) : Fragment.Data {
  data class CoverImage(
    val __typename: String,
    val productsAdImageMediaFragment: ProductsAdImageMediaFragment,
  )

  data class ForegroundVideo(
    val __typename: String,
    val productsAdVideoMediaFragment: ProductsAdVideoMediaFragment,
  )

  data class Product(
    val __typename: String,
    val productLightFragment: ProductLightFragment,
  )
}
