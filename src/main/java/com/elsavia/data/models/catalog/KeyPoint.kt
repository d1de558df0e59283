/*
 * Parcels an optional advantage string and a list of key point strings. Both are written and read
 * in the same order: the nullable string first, then the list.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class KeyPoint(
    val advantage: String?,
    val keyPoints: List<String>,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(advantage)
        dest.writeStringList(keyPoints)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KeyPoint> {

        override fun createFromParcel(parcel: Parcel): KeyPoint =
            KeyPoint(parcel.readString(), parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<KeyPoint?> = arrayOfNulls(size)
    }
}
