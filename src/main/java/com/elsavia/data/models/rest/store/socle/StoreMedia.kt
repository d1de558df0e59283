/*
 * Holds a store's social and media links and copies them into and out of an Android Parcel, with
 * the Parcel constructor reading the five fields in the same order writeToParcel writes them.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class StoreMedia(
    val facebookUrl: String?,
    val instagram: String?,
    val mediaMains: List<String>,
    val mediaSites: List<String>,
    val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facebookUrl)
        parcel.writeString(instagram)
        parcel.writeStringList(mediaMains)
        parcel.writeStringList(mediaSites)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreMedia> {
        override fun createFromParcel(parcel: Parcel): StoreMedia {
            return StoreMedia(parcel)
        }

        override fun newArray(size: Int): Array<StoreMedia?> {
            return arrayOfNulls(size)
        }
    }
}
