/*
 * Groups a filter title with its source and widget identifiers.
 */
package elsavia.network.models.home

data class BLGHomeFilter (
    val title: String,
    val sourceId: String,
    val widgetId: String
)
