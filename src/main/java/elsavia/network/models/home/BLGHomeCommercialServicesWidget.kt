/*
 * Turns the home-page commercial services widget query result into a widget model with item tiles
 * and an optional see-more link. The whole widget is null when the response lacks the widget or
 * its fragment, so callers must handle a missing widget.
 */
package elsavia.network.models.home

import com.elsavia.apollo.queries.GetHomeCommercialServicesWidgetQuery

data class BLGHomeCommercialServicesWidget(
    val items : List<BLGHomeCommercialServicesWidgetItem>,
    val seeMore : BLGHomeCommercialServicesWidgetSeeMoreData? = null,
    val subtitle : String? = null,
    val title : String,
) {
    companion object {
        /**
         * Items keep the response's order, with one BLGHomeCommercialServicesWidgetItem for each
         * fragment item. An empty items list still yields a widget, and title is the only required
         * text.
         */
        fun from(response: GetHomeCommercialServicesWidgetQuery.Data) : BLGHomeCommercialServicesWidget? =
            response.homepageCommercialServicesWidget?.commercialServicesWidgetFragment?.let {fragment ->
                BLGHomeCommercialServicesWidget(
                    items = fragment.items.map {
                        BLGHomeCommercialServicesWidgetItem(
                            title = it.commercialServicesWidgetItemFragment.title,
                            imageUrl = it.commercialServicesWidgetItemFragment.imageUrl,
                            accessibilityLabel = it.commercialServicesWidgetItemFragment.accessibilityLabel,
                            url = it.commercialServicesWidgetItemFragment.url,
                        )
                    },
                    seeMore =
                        fragment.seeMore?.namedUrlFragment?.let {
                            BLGHomeCommercialServicesWidgetSeeMoreData(
                                title = it.title,
                                url = it.url,
                            )
                        },
                    title = fragment.title,
                    subtitle = fragment.subtitle,
                )
            }
    }

}
