/*
 * Carries the title and target URL of the widget's see-more link.
 */
package elsavia.network.models.home

data class BLGHomeCommercialServicesWidgetSeeMoreData(
    val title : String,
    val url : String,
)
