/*
 * Holds a titled list of items, each carrying its __typename and ProductBoxItemFragment fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ProductBoxFragment(
  val title: String,
  val items: List<Item>
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val productBoxItemFragment: ProductBoxItemFragment
  )
}
