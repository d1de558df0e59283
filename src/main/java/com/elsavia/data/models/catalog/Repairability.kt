/*
 * Carries a repairability image and an optional PDF across Android parcels, writing and reading
 * the two strings in the same order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Repairability(
    val image: String,
    val pdf: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(pdf)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Repairability> {
        override fun createFromParcel(parcel: Parcel): Repairability {
            // Reads the fields in write order; image was written non-null, so the !! holds, while
            // pdf may come back null.
            return Repairability(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Repairability?> {
            return arrayOfNulls(size)
        }
    }
}
