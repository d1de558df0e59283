/*
 * Builds a navigation-scheme link to the destination and parcels itself as one constant int, as it
 * holds no state; the CREATOR discards that int and returns a new instance.
 */
package com.elsavia.data.models.transport

import android.os.Parcel
import android.os.Parcelable

class Maps : Transport("GoogleMaps", "com.google.android.apps.maps") {

    /**
     * For 48.85, 2.35 this gives google.navigation:q=48.85,2.35.
     */
    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String = "google.navigation:q=$lat,$lon"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serialVersionUID)
    }

    companion object CREATOR : Parcelable.Creator<Maps> {
        override fun createFromParcel(parcel: Parcel): Maps {
            parcel.readInt()
            return Maps()
        }

        override fun newArray(size: Int): Array<Maps?> = arrayOfNulls(size)
        private const val serialVersionUID = 1
    }
}
