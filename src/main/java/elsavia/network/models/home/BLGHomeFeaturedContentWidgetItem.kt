/*
 * Holds one featured item; only the cover image URL is required, and every other field defaults to
 * null.
 */
package elsavia.network.models.home

import elsavia.network.adapters.BLGUri

data class BLGHomeFeaturedContentWidgetItem(
    val coverAccessibilityLabel: String? = null,
    val coverImageUrl: BLGUri,
    val redirectUrl: BLGUri? = null,
    val coloredTitle: BLGColoredTitle? = null,
    val coloredButton: BLGColoredButton? = null
)
