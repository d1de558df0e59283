/*
 * Holds one featured widget item: the cover image URL is required and the other fields may be
 * null, while the button and title each pair a __typename with a nested color fragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGUri
import com.apollographql.apollo.api.Fragment

data class HomeFeaturedContentWidgetItemFragment(
  val coverAccessibilityLabel: String?,
  val coloredButton: ColoredButton?,
  val coloredTitle: ColoredTitle?,
  val coverImageUrl: BLGUri,
  val redirectUrl: BLGUri?
) : Fragment.Data {
  data class ColoredButton(
    val __typename: String,
    val widgetColorButtonFragment: WidgetColorButtonFragment
  )

  data class ColoredTitle(
    val __typename: String,
    val widgetColoredTextFragment: WidgetColoredTextFragment
  )
}
