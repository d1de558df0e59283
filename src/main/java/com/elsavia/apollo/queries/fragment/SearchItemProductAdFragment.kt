/*
 * Holds a product ad search item: the ad, with its type name and ad fragment data, and a size.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchItemProductAdFragment(
  val productAd: ProductAd,
  val size: Int
) : Fragment.Data {
  data class ProductAd(
    val __typename: String,
    val productsAdFragment: ProductsAdFragment
  )
}
