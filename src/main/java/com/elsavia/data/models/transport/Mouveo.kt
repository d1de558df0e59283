/*
 * Returns one fixed web address whatever the coordinates, and parcels itself as one constant int;
 * the CREATOR reads that int only to keep the parcel in step, then builds a new instance.
 */
package com.elsavia.data.models.transport

import android.os.Parcel
import android.os.Parcelable

class Mouveo : Transport("Mouveo", "com.gorba.businfoepernay") {

    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String = "http://mouveo.ca-pso.fr/"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serialVersionUID)
    }

    companion object CREATOR : Parcelable.Creator<Mouveo> {
        override fun createFromParcel(parcel: Parcel): Mouveo {
            parcel.readInt()
            return Mouveo()
        }

        override fun newArray(size: Int): Array<Mouveo?> = arrayOfNulls(size)
        private const val serialVersionUID = 1
    }
}
