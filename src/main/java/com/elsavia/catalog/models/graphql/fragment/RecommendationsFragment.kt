/*
 * Models a recommendations block: one widget with id and title, and products that pair a type name
 * with product fragment data.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class RecommendationsFragment(
    val widget: Widget,
    val products: List<Product>,
) : Fragment.Data {
  data class Widget(
    val id: String,
    val title: String,
  )

  data class Product(
    val __typename: String,
    val productRecommendationsFragment: ProductRecommendationsFragment,
  )
}
