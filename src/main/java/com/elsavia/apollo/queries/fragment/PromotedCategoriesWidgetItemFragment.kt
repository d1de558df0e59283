/*
 * Holds one promoted category tile with a required image URL and title, plus an optional label,
 * background image and redirect.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGUri
import com.apollographql.apollo.api.Fragment

data class PromotedCategoriesWidgetItemFragment(
  val accessibilityLabel: String?,
  val backgroundImageUrl: BLGUri?,
  val imageUrl: BLGUri,
  val redirectUrl: BLGUri?,
  val title: String
) : Fragment.Data
