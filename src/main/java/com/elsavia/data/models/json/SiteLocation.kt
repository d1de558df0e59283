/*
 * Site location record that is also Parcelable, so it can travel in Android bundles; writeToParcel
 * writes the seven fields in one fixed order and Creator reads them back in that same order.
 */
package com.elsavia.data.models.json

import android.os.Parcel
import android.os.Parcelable

data class SiteLocation(
    val code: String, val active: Boolean, val type: String,
    val lat: Double, val lon: Double, val postalCode: String,
    val addressCountry: String
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // Parcel has no Boolean writer used here, so true is stored as 1 and false as 0.
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(type)
        dest.writeDouble(lat)
        dest.writeDouble(lon)
        dest.writeString(postalCode)
        dest.writeString(addressCountry)
    }

    class Creator : Parcelable.Creator<SiteLocation> {
        override fun createFromParcel(`in`: Parcel): SiteLocation {
            // Arguments follow the write order exactly; each !! throws if that string was stored
            // as null.
            return SiteLocation(
                `in`.readString()!!,
                `in`.readInt() != 0,
                `in`.readString()!!,
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readString()!!,
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SiteLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteLocation> = Creator()
    }
}
