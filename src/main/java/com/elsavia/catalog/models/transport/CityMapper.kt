/*
 * Returns a directions link that ends at lat,lon, with the comma percent-encoded as %2C; the
 * user's position is ignored.
 */
package com.elsavia.catalog.models.transport

import kotlinx.android.parcel.Parcelize

@Parcelize
class CityMapper : Transport("Citymapper", "com.citymapper.app.release") {
    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String {
        return "https://citymapper.com/directions?endcoord=$lat%2C$lon"
    }
}
