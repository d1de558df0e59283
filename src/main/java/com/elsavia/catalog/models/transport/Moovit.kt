/*
 * Builds a moovit nearby URI with lat and lon as separate query parameters; the user's position is
 * unused.
 */
package com.elsavia.catalog.models.transport

import kotlinx.android.parcel.Parcelize

@Parcelize
class Moovit: Transport("Moovit", "com.tranzmate") {
    override fun createUrl(lat: Double, lon:Double, userLat: Double?, userLon: Double?): String {
        return "moovit://nearby?lat=$lat&lon=$lon&partner_id=MOOVIT_PARTNER_ID"
    }
}
