/*
 * Returns one fixed web page on every call; none of the coordinate arguments are used.
 */
package com.elsavia.catalog.models.transport

import kotlinx.android.parcel.Parcelize

@Parcelize
class Ratp: Transport("RATP", "com.fabernovel.ratp") {
    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String {
        return "https://www.ratp.fr/apps/application-ratp"
    }
}
