/*
 * Holds one characteristic as four strings and flattens it to an Android Parcel and back; the
 * CREATOR companion lets the platform and other models rebuild instances from a parcel.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class CharacteristicDetail(

     val code: String,
     val label: String,
     val value: String,
     val displayValue: String): Parcelable {

    /**
     * Reads the strings in the same order writeToParcel writes them, and each !! throws if a null
     * string comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(displayValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CharacteristicDetail> {
        override fun createFromParcel(parcel: Parcel): CharacteristicDetail {
            return CharacteristicDetail(parcel)
        }

        override fun newArray(size: Int): Array<CharacteristicDetail?> {
            return arrayOfNulls(size)
        }
    }
}
