/*
 * Builds a google.navigation URI whose query is the destination as lat,lon; the user's position is
 * ignored.
 */
package com.elsavia.catalog.models.transport

import kotlinx.android.parcel.Parcelize

@Parcelize
class Maps: Transport("GoogleMaps", "com.google.android.apps.maps") {
    override fun createUrl(lat: Double, lon:Double, userLat: Double?, userLon: Double?): String {
        return "google.navigation:q=$lat,$lon"
    }
}
