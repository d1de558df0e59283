/*
 * Holds a fixed name and URL, returns that URL for any coordinates, and has an empty package name.
 */
package com.elsavia.catalog.models.transport

import kotlinx.android.parcel.Parcelize

@Parcelize
class LocalTransport(
    override val name: String, val url: String
): Transport(name, "") {
    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String {
        return url
    }
}
