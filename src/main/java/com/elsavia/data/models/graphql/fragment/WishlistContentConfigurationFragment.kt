/*
 * Holds the configured wishlist tabs, each pairing a GraphQL __typename with that tab's fragment
 * data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class WishlistContentConfigurationFragment(
  val tabs: List<Tab>,
) : Fragment.Data {
  data class Tab(
    val __typename: String,
    val wishlistTabConfigurationFragment: WishlistTabConfigurationFragment,
  )
}
