/*
 * Ties a filter's title and source to the widget it belongs to.
 */
package com.elsavia.data.models.home

data class HomeFilter(
    val source: String,
    val title: String,
    val widgetId: String
) {
    /**
     * Known source values, compared as plain strings.
     */
    companion object {
        const val SOURCE_FRED_HOPPER = "FRED_HOPPER"
        const val SOURCE_EARLY_BIRDS = "EARLY_BIRDS"
    }
}
