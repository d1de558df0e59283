/*
 * Holds one featured home widget entry; only imageUrl is non-null.
 */
package com.elsavia.data.models.home

data class HomeFeaturedContentWidgetItem(
    val accessibilityLabel: String?,
    val imageUrl: String,
    val title: String?,
    val url: String?
)
