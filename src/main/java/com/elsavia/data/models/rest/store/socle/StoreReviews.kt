/*
 * Holds a store's average rating and review count and parcels them, writing each nullable number
 * as a 0/1 presence int followed by the value only when it is present.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class StoreReviews(
    val averageRating: Float?,
    val count: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, averageRating 4.5 and a null count write 1, 4.5, 0, and the constructor
        // reads them back as 4.5 and null.
        if(averageRating == null) {parcel.writeInt(0)} else {parcel.writeInt(1); parcel.writeFloat(averageRating)}
        if(count == null) {parcel.writeInt(0)} else {parcel.writeInt(1); parcel.writeInt(count)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreReviews> {
        override fun createFromParcel(parcel: Parcel): StoreReviews {
            return StoreReviews(parcel)
        }

        override fun newArray(size: Int): Array<StoreReviews?> {
            return arrayOfNulls(size)
        }
    }
}
