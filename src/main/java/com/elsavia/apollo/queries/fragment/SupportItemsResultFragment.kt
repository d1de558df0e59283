/*
 * Holds a list of items, each pairing __typename with SupportItemFragment, and a nullable
 * nextCursor.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SupportItemsResultFragment(
    val items: List<Item>,
    val nextCursor: String?,
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val supportItemFragment: SupportItemFragment,
  )
}
