/*
 * Describes one promoted-category entry on the home screen: an image URL and title are required,
 * while background image, redirect and accessibility label default to null.
 */
package elsavia.network.models.home

import elsavia.network.adapters.BLGUri

data class BLGPromotedCategoriesWidgetItem(val accessibilityLabel: String? = null,
                                           val backgroundImageUrl: BLGUri? = null,
                                           val imageUrl: BLGUri,
                                           val redirectUrl: BLGUri? = null,
                                           val title: String)
