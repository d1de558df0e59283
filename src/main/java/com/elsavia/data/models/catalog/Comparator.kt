/*
 * Pairs a label with a nullable list of possibly null property comparisons and parcels it with int
 * markers: 1 or 0 for whether the list exists, then its size, then before each entry 0 for null or
 * 1 followed by the entry itself.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Comparator(

     val label: String,
     val properties: List<PropertyComparison?>?): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null
        else arrayListOf<PropertyComparison?>().apply {
            // The size is read once when the range is built, so each pass reads only an entry
            // marker; for example, the ints 1, 2, 0, 1 yield the two-entry list [null,
            // comparison].
            for (i in 0 until parcel.readInt()) {
                if (parcel.readInt() == 0) add(null)
                else add(PropertyComparison.CREATOR.createFromParcel(parcel))
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (properties == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(properties.size)
            properties.forEach {
                it?.apply {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
                    ?: parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comparator> {
        override fun createFromParcel(parcel: Parcel): Comparator {
            return Comparator(parcel)
        }

        override fun newArray(size: Int): Array<Comparator?> {
            return arrayOfNulls(size)
        }
    }
}
