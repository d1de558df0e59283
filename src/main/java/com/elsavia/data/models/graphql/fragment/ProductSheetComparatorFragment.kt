/*
 * Holds a comparator's widget and compared products; each nested object pairs its GraphQL
 * __typename with fragment data read from that same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ProductSheetComparatorFragment(
  val widget: Widget,
  val products: List<Product>,
) : Fragment.Data {
  data class Widget(
    val __typename: String,
    val widgetFragment: WidgetFragment,
  )

  data class Product(
    val __typename: String,
    val productSheetComparisonFragment: ProductSheetComparisonFragment,
  )
}
