/*
 * Holds one search result: a product, with its type name and light fragment, plus an integer size.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchItemProductFragment(
  val product: Product,
  val size: Int,
) : Fragment.Data {
  data class Product(
    val __typename: String,
    val productLightFragment: ProductLightFragment,
  )
}
