/*
 * Carries a wishlist tab's title and widget id as fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class WishlistTabConfigurationFragment(
  val title: String,
  val widgetId: String,
) : Fragment.Data
