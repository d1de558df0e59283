/*
 * Builds a directions link to a destination and parcels itself as one constant int, since it
 * carries no state of its own.
 */
package com.elsavia.data.models.transport

import android.os.Parcel
import android.os.Parcelable

class CityMapper : Transport("Citymapper", "com.citymapper.app.release") {

    /**
     * The comma is sent encoded, so 48.85, 2.35 yields endcoord=48.85%2C2.35; the user position is
     * ignored.
     */
    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String = "https://citymapper.com/directions?endcoord=$lat%2C$lon"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serialVersionUID)
    }

    companion object CREATOR : Parcelable.Creator<CityMapper> {
        override fun createFromParcel(parcel: Parcel): CityMapper {
            parcel.readInt()
            return CityMapper()
        }

        override fun newArray(size: Int): Array<CityMapper?> = arrayOfNulls(size)
        private const val serialVersionUID = 1
    }
}
