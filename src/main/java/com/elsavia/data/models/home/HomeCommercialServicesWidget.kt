/*
 * Groups a titled list of service items with an optional see-more link.
 */
package com.elsavia.data.models.home

data class HomeCommercialServicesWidget(
    val items: List<HomeCommercialServicesWidgetItem>,
    val seeMore: HomeNamedUrl?,
    val title: String)
