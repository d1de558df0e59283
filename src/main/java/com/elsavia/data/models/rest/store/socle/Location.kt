/*
 * Parcelable latitude/longitude pair that can become a Maps LatLng. Both doubles are written and
 * read back in the same order, lat then lon.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class Location(val lat: Double, val lon: Double) : Parcelable {
    /**
     * LatLng clamps latitude to -90..90 and wraps longitude into -180..180; for example lon 190
     * becomes -170.
     */
    fun toLatLng() = LatLng(lat, lon)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Location> {
        /**
         * Kotlin evaluates arguments left to right, so the first readDouble fills lat, matching
         * the write order.
         */
        override fun createFromParcel(parcel: Parcel): Location = Location(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
}
