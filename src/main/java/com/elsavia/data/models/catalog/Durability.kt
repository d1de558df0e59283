/*
 * Holds an image string and an optional pdf string, and parcels both as strings in that order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Durability(

     val image: String,
     val pdf: String?): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(pdf)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Durability> {
        override fun createFromParcel(parcel: Parcel): Durability {
            return Durability(parcel)
        }

        override fun newArray(size: Int): Array<Durability?> {
            return arrayOfNulls(size)
        }
    }
}
