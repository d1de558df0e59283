/*
 * Holds a compared product's base fields plus optional property comparisons; both the list and
 * each entry may be null, unlike the comparator's products.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ProductSheetComparisonFragment(
  val product: Product,
  val comparatorProperties: List<ComparatorProperty?>?,
) : Fragment.Data {
  data class Product(
    val __typename: String,
    val productBaseFragment: ProductBaseFragment,
  )

  data class ComparatorProperty(
    val __typename: String,
    val propertyComparisonFragment: PropertyComparisonFragment,
  )
}
