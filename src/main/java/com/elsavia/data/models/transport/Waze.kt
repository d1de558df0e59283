/*
 * Builds a navigate-now link to the destination at a fixed zoom and parcels itself as one constant
 * int; the CREATOR reads that int so the parcel stays aligned, then returns a new instance.
 */
package com.elsavia.data.models.transport

import android.os.Parcel
import android.os.Parcelable

class Waze : Transport("Waze", "com.waze") {

    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String = "https://waze.com/ul?q=$lat,$lon&navigate=yes&zoom=17"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serialVersionUID)
    }


    companion object CREATOR : Parcelable.Creator<Waze> {
        override fun createFromParcel(parcel: Parcel): Waze {
            parcel.readInt()
            return Waze()
        }

        override fun newArray(size: Int): Array<Waze?> = arrayOfNulls(size)
        private const val serialVersionUID = 1
    }
}
