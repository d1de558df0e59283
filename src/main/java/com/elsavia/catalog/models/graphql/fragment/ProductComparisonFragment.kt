/*
 * Holds a list of comparators and one product, each keeping its __typename next to the data of a
 * shared fragment.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductComparisonFragment(
  val comparators: List<Comparator>,
  val product: Product,
) : Fragment.Data {
  data class Comparator(
    val __typename: String,
    val comparatorFragment: ComparatorFragment,
  )

  data class Product(
    val __typename: String,
    val productFragment: ProductFragment,
  )
}
