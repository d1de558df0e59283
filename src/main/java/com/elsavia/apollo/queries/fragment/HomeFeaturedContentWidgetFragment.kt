/*
 * Holds a widget's item list, pairing each item's __typename with its item fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class HomeFeaturedContentWidgetFragment(
  val items: List<Item>
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val homeFeaturedContentWidgetItemFragment: HomeFeaturedContentWidgetItemFragment
  )
}
