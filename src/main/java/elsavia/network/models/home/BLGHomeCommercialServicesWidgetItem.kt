/*
 * Holds one tile of the commercial services widget, with an optional label and link.
 */
package elsavia.network.models.home

data class BLGHomeCommercialServicesWidgetItem(
    val title: String,
    val imageUrl: String,
    val accessibilityLabel: String? = null,
    val url: String? = null,
)
