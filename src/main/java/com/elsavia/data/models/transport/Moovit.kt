/*
 * Builds a custom-scheme link around the destination and parcels itself as one constant int, which
 * the CREATOR reads and drops before returning a new instance.
 */
package com.elsavia.data.models.transport

import android.os.Parcel
import android.os.Parcelable

class Moovit : Transport("Moovit", "com.tranzmate") {

    /**
     * Latitude and longitude go in separate query parameters; the user position is unused.
     */
    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String = "moovit://nearby?lat=$lat&lon=$lon&partner_id=com.elsavia.catalog"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serialVersionUID)
    }

    companion object CREATOR : Parcelable.Creator<Moovit> {
        override fun createFromParcel(parcel: Parcel): Moovit {
            parcel.readInt()
            return Moovit()
        }

        override fun newArray(size: Int): Array<Moovit?> = arrayOfNulls(size)
        private const val serialVersionUID = 1
    }
}
