/*
 * Splits featured items into two lists, primary and secondary, each in its own order, under a
 * required title.
 */
package com.elsavia.data.models.home

data class HomeFeaturedContentWidget(
    val primaryItems: List<HomeFeaturedContentWidgetItem>,
    val secondaryItems: List<HomeFeaturedContentWidgetItem>,
    val title: String)
