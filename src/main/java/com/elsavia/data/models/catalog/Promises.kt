/*
 * Wraps a nullable list of Promise items and makes it Parcelable. Each item is written and read
 * through Promise's own parcel methods, so the list's layout in the parcel depends on Promise's
 * format.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Promises(
    val promises: List<Promise>?
) : Parcelable {
    override fun describeContents() = 0

    // A leading 0/1 flag marks whether the list is present, followed by its size and items
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (promises == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promises.size)
            promises.forEach { promise ->
                promise.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @field:Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Promises> {
            override fun createFromParcel(parcel: Parcel): Promises {
                // A 0 flag restores null rather than an empty list, so null and empty stay
                // distinct after a round trip.
                val promises = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()

                    // Reads exactly size items in order, mirroring the write loop; for example, a
                    // size of 2 reads two promises back to back.
                    List(size) {
                        Promise.CREATOR.createFromParcel(parcel)
                    }
                }

                return Promises(promises)
            }

            override fun newArray(size: Int): Array<Promises?> = arrayOfNulls(size)
        }
    }

}
