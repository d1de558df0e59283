/*
 * Builds a ride link with the destination as dropoff and the user's coordinates as pickup.
 */
package com.elsavia.catalog.models.transport

import kotlinx.android.parcel.Parcelize

@Parcelize
class Uber : Transport("Uber", "com.ubercab") {
    override fun createUrl(lat:Double, lon: Double, userLat: Double?, userLon: Double?):String {
        // For lat 48.85 and lon 2.35 the dropoff part reads
        // dropoff[latitude]=48.85&dropoff[longitude]=2.35, with the brackets left unencoded.
        return "https://m.uber.com/ul/?action=setPickup&" +
                "dropoff[latitude]=$lat&" +
                "dropoff[longitude]=$lon&" +
                "pickup[latitude]=$userLat&" +
                "pickup[longitude]=$userLon"
    }
}
