/*
 * Describes one entry with a title, url and Int repeat; image is deprecated, and text and category
 * default to null.
 */
package com.elsavia.catalog.models.apnl

data class MarketingMileRixObject(
    val title: String,
    val url: String,
    @Deprecated("useless")
    val image: String,
    val text: String? = null,
    val repeat: Int,
    val category:List<String>? = null
)
