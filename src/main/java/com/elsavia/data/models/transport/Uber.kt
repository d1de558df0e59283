/*
 * Builds a ride link with the destination as drop-off and the user's position as pickup, and
 * parcels itself as one constant int that the CREATOR reads and discards.
 */
package com.elsavia.data.models.transport

import android.os.Parcel
import android.os.Parcelable

class Uber : Transport("Uber", "com.ubercab") {

    /**
     * Unlike the other transports, this one puts userLat and userLon into the link.
     */
    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String = "https://m.uber.com/ul/?action=setPickup&dropoff[latitude]=$lat&dropoff[longitude]=$lon&pickup=pickup[latitude]=$userLat&pickup[longitude]=$userLon"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serialVersionUID)
    }

    companion object CREATOR : Parcelable.Creator<Uber> {
        override fun createFromParcel(parcel: Parcel): Uber {
            parcel.readInt()
            return Uber()
        }

        override fun newArray(size: Int): Array<Uber?> = arrayOfNulls(size)
        private const val serialVersionUID = 1
    }
}
