/*
 * Wraps a caller-supplied name and fixed link as a Transport with an empty second argument, and
 * parcels both strings.
 */
package com.elsavia.data.models.transport

import android.os.Parcel
import android.os.Parcelable

class LocalTransport(override val name: String, val url: String) : Transport(name, "") {

    /**
     * Returns the stored link as is; all coordinates are ignored.
     */
    override fun createUrl(lat: Double, lon: Double, userLat: Double?, userLon: Double?): String = url

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<LocalTransport> {
        /**
         * Reads name then url, matching the write order; a null string throws.
         */
        override fun createFromParcel(parcel: Parcel): LocalTransport = LocalTransport(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<LocalTransport?> = arrayOfNulls(size)
    }
}
