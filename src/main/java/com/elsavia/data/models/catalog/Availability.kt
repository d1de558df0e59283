/*
 * Pairs a restock-alert flag with an optional stock record and parcels both. The boolean is
 * written as an int, and the stock follows a presence flag.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Availability(
        val canSubscribeRestockAlert: Boolean,
        val stock: Stock?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt()?.let { if(it == 0) null else Stock.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canSubscribeRestockAlert) 1 else 0)
        // The constructor reads this flag first and only then lets Stock.CREATOR read the nested
        // fields, so both sides must keep this order.
        if(stock == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            stock.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Availability> {
        override fun createFromParcel(parcel: Parcel): Availability {
            return Availability(parcel)
        }

        override fun newArray(size: Int): Array<Availability?> {
            return arrayOfNulls(size)
        }
    }

}
