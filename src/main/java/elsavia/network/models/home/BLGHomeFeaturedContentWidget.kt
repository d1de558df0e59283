/*
 * Turns the featured content widget query result into display items. The nullable chain through
 * widget, fragment and items yields null if any link is absent, so callers get no widget rather
 * than an empty one. Colored titles and buttons are built only when their fragments exist.
 */
package elsavia.network.models.home

import com.elsavia.apollo.queries.GetHomeFeaturedContentWidgetQuery

data class BLGHomeFeaturedContentWidget(
    val items: List<BLGHomeFeaturedContentWidgetItem>
) {
    companion object {
        /**
         * A present but empty items list still yields a widget holding no items.
         */
        fun from(response: GetHomeFeaturedContentWidgetQuery.Data) = response.homepageFeaturedContentWidget
            ?.homeFeaturedContentWidgetFragment
            ?.items?.let { items ->
                BLGHomeFeaturedContentWidget(
                    items = items.map {
                        // Null when the item has no button fragment; both hex colors are stored as
                        // their toString() text.
                        val coloredButton = with(it.homeFeaturedContentWidgetItemFragment.coloredButton?.widgetColorButtonFragment) {
                            this?.let { BLGColoredButton(
                                text = this.text,
                                textHexColor = this.textHexColor.toString(),
                                backgroundHexColor = this.backgroundHexColor.toString()
                            ) }
                        }

                        // Same pattern as the button, with no background color.
                        val coloredTitle = with(it.homeFeaturedContentWidgetItemFragment.coloredTitle?.widgetColoredTextFragment) {
                            this?.let { BLGColoredTitle(
                                text = this.text,
                                textHexColor = this.textHexColor.toString()
                            )  }
                        }

                        BLGHomeFeaturedContentWidgetItem(
                            coverAccessibilityLabel = it.homeFeaturedContentWidgetItemFragment.coverAccessibilityLabel,
                            coverImageUrl = it.homeFeaturedContentWidgetItemFragment.coverImageUrl,
                            redirectUrl = it.homeFeaturedContentWidgetItemFragment.redirectUrl,
                            coloredTitle = coloredTitle,
                            coloredButton = coloredButton
                        )
                    }
                )
            }
    }

    
}
