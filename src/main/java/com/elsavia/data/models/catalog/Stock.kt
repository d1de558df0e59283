/*
 * Holds a stock quantity for one site label as a Parcelable, with a reading constructor and
 * writeToParcel that must mirror each other field for field.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Stock(
    val siteLabel: String?,
    val quantity: Int?
) : Parcelable {

    /**
     * The first int is the presence flag; only a nonzero flag triggers the second read, so
     * quantity 5 is read back as the flag 1 and then the value 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(siteLabel)
        // Presence flag, followed by the value when there is one
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stock> {
        override fun createFromParcel(parcel: Parcel): Stock {
            return Stock(parcel)
        }

        override fun newArray(size: Int): Array<Stock?> {
            return arrayOfNulls(size)
        }
    }
}
