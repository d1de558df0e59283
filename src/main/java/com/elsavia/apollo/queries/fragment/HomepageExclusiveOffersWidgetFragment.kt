/*
 * Holds a homepage offers widget's title and its items, each pairing a type name with an item
 * fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class HomepageExclusiveOffersWidgetFragment(
  val title: String,
  val items: List<Item>,
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val homepageExclusiveOfferWidgetItemFragment: HomepageExclusiveOfferWidgetItemFragment,
  )
}
