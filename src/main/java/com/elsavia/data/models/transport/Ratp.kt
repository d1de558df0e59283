/*
 * Supplies a fixed web page instead of a route, since createUrl ignores every coordinate, and
 * parcels itself as a constant int that the CREATOR consumes before returning a fresh instance.
 */
package com.elsavia.data.models.transport

import android.os.Parcel
import android.os.Parcelable

class Ratp : Transport("RATP", "com.fabernovel.ratp") {

    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String = "https://www.ratp.fr/apps/application-ratp"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serialVersionUID)
    }

    companion object CREATOR : Parcelable.Creator<Ratp> {
        override fun createFromParcel(parcel: Parcel): Ratp {
            parcel.readInt()
            return Ratp()
        }

        override fun newArray(size: Int): Array<Ratp?> = arrayOfNulls(size)
        private const val serialVersionUID = 1
    }
}
