/*
 * Builds a link that searches for the destination lat,lon with navigate=yes and zoom=17; the
 * user's position is unused.
 */
package com.elsavia.catalog.models.transport

import kotlinx.android.parcel.Parcelize

@Parcelize
class Waze: Transport("Waze", "com.waze") {
    override fun createUrl(lat: Double, lon:Double, userLat: Double?, userLon: Double?): String {
        return "https://waze.com/ul?q=$lat,$lon&navigate=yes&zoom=17"
    }
}
