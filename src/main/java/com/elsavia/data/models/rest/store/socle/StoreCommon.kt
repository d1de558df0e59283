/*
 * Holds an optional text and url pair that Android can pass in a Parcel. Both strings are written
 * and read back in the same order, text first.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class StoreCommon(
    val text: String?,
    val url: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreCommon> {
            override fun createFromParcel(parcel: Parcel): StoreCommon {
                // readString returns null where null was written, so both nullable fields
                // round-trip without a flag.
                return StoreCommon(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StoreCommon?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeString(url)
        }
    }
}
