/*
 * Describes one service tile; unlike the ad banner, its title cannot be null.
 */
package com.elsavia.data.models.home

data class HomeCommercialServicesWidgetItem(val accessibilityLabel: String?,
                                 val imageUrl: String,
                                 val title: String,
                                 val url: String?)
