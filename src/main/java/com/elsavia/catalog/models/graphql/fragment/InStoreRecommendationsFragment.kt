/*
 * Model of in-store recommendations: a widget with an id and a title, plus a non-null list of
 * products, each wrapping a product-in-store fragment.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class InStoreRecommendationsFragment(
  val widget: Widget,
  val products: List<Product>
) : Fragment.Data {
  data class Widget(
    val id: String,
    val title: String
  )

  data class Product(
    val __typename: String,
    val productInStoreFragment: ProductInStoreFragment
  )
}
