/*
 * Turns the promoted categories widget query result into a titled list of category items. Only the
 * widget itself is null-checked, and each item is mapped one to one from its fragment's fields.
 */
package elsavia.network.models.home

import com.elsavia.apollo.queries.GetHomePromotedCategoriesWidgetQuery

data class BLGPromotedCategoriesWidget(
    val items: List<BLGPromotedCategoriesWidgetItem>,
    val title: String,
    val subtitle: String
) {
    companion object {
        /**
         * Returns null when the response has no promoted categories widget.
         */
        fun from(response: GetHomePromotedCategoriesWidgetQuery.Data) = response.homepagePromotedCategoriesWidget
            ?.let {
                BLGPromotedCategoriesWidget(
                    items = it.items.map {
                        BLGPromotedCategoriesWidgetItem(
                            accessibilityLabel = it.promotedCategoriesWidgetItemFragment.accessibilityLabel,
                            backgroundImageUrl = it.promotedCategoriesWidgetItemFragment.backgroundImageUrl,
                            imageUrl = it.promotedCategoriesWidgetItemFragment.imageUrl,
                            redirectUrl = it.promotedCategoriesWidgetItemFragment.redirectUrl,
                            title = it.promotedCategoriesWidgetItemFragment.title
                        )
                    },
                    title = it.title,
                    subtitle = it.subTitle
                )
            }
    }

}
