/*
 * Records whether the item can be bought on the web and in store, and parcels each boolean as an
 * int.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Buyability(
        val web: Boolean,
        val store: Boolean) : Parcelable {
    /**
     * Any nonzero int reads as true. The web flag comes first to match the write order, so
     * swapping these lines would swap the two channels.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (web) 1 else 0)
        parcel.writeInt(if (store) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Buyability> {
        override fun createFromParcel(parcel: Parcel): Buyability {
            return Buyability(parcel)
        }

        override fun newArray(size: Int): Array<Buyability?> {
            return arrayOfNulls(size)
        }
    }

}
