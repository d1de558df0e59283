/*
 * Bundles a labelled list of characteristic details and makes it Parcelable by writing its two
 * strings, then a count, then each detail inline through the detail's own writeToParcel; the
 * parcel constructor reads them back in that order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class CharacteristicsGroup(

     val code: String,
     val label: String,
     val details: List<CharacteristicDetail>): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<CharacteristicDetail>().apply {
            // Reads the count written by writeToParcel, then one detail per step; a count of zero
            // or below gives an empty list.
            repeat((0 until parcel.readInt()).count()) {
                add(CharacteristicDetail(parcel))
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeInt(details.size)
        details.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CharacteristicsGroup> {
        override fun createFromParcel(parcel: Parcel): CharacteristicsGroup {
            return CharacteristicsGroup(parcel)
        }

        override fun newArray(size: Int): Array<CharacteristicsGroup?> {
            return arrayOfNulls(size)
        }
    }

}
