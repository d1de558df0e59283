/*
 * Builds the home-page content configuration from its query result. It holds the list of filter
 * tabs plus the widget ids for the for-you and new-arrivals sections.
 */
package elsavia.network.models.home

import com.elsavia.apollo.queries.GetHomepageContentConfigurationQuery

data class BLGHomeConfiguration(
    val tabs : List<BLGHomeFilter>,
    val forYouWidgetId : String?,
    val newArrivalsWidgetId : String?,
) {
    companion object {
        /**
         * Each tab's source field becomes the sourceId of its BLGHomeFilter, and tabs keep the
         * response's order. Either widget id may be null.
         */
        fun from(response: GetHomepageContentConfigurationQuery.Data) =
            BLGHomeConfiguration(
                tabs =
                response.getHomepageContentConfiguration.tabs.map {
                    BLGHomeFilter(
                        title = it.title,
                        sourceId = it.source,
                        widgetId = it.widgetId,
                    )
                },
                forYouWidgetId = response.getHomepageContentConfiguration.forYouWidgetId,
                newArrivalsWidgetId = response.getHomepageContentConfiguration.newArrivalsWidgetId,
            )
    }

}
