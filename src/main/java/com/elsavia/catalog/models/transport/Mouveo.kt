/*
 * Returns the same fixed web address for any coordinates passed, paired with its own package name.
 */
package com.elsavia.catalog.models.transport

import kotlinx.android.parcel.Parcelize

@Parcelize
class Mouveo: Transport("Mouveo", "com.gorba.businfoepernay") {
    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String {
        return "http://mouveo.ca-pso.fr/"
    }
}
