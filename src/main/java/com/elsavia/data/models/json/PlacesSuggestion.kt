/*
 * Parcelable place suggestion with a name, coordinates and an optional zip code; every field has a
 * default, so an empty instance can be built.
 */
package com.elsavia.data.models.json

import android.os.Parcel
import android.os.Parcelable

class PlacesSuggestion(val name: String = "", val latitude: Double = 0.0, val longitude: Double = 0.0, val zipCode: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // zipCode may be null; writeString accepts null and readString returns it.
        dest.writeString(zipCode)
    }

    class Creator : Parcelable.Creator<PlacesSuggestion> {
        override fun createFromParcel(`in`: Parcel): PlacesSuggestion {
            // Reads must follow the write order (name, latitude, longitude, zipCode); only name is
            // forced non-null.
            return PlacesSuggestion(
                `in`.readString()!!,
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<PlacesSuggestion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlacesSuggestion> = Creator()
    }
}
