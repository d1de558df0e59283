/*
 * Describes when and how a store can deliver: its id and label, when availability starts, an
 * express flag and an optional distance. As a Parcelable, its reading constructor consumes values
 * in exactly the order writeToParcel emits them, so any new field must be added at the same
 * position on both sides.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class StoreDeliveryPromise(
    val storeId: String,
    val storeLabel: String,
    val availabilityStartDate: LocalDateTime,
    val isExpress: Boolean,
    val km: Double?
) : Parcelable {

    /**
     * The non-null assertions and cast throw if the parcel holds a null here, which writeToParcel
     * does not write for these non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as LocalDateTime,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(storeLabel)
        parcel.writeSerializable(availabilityStartDate)
        // Stored as 1 or 0, and the reader takes any nonzero int as true.
        parcel.writeInt(if (isExpress) 1 else 0)
        // Presence flag as in Stock: a null km writes only 0, while 2.5 writes 1 and then 2.5.
        if (km == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(km)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreDeliveryPromise> {
        override fun createFromParcel(parcel: Parcel): StoreDeliveryPromise {
            return StoreDeliveryPromise(parcel)
        }

        override fun newArray(size: Int): Array<StoreDeliveryPromise?> {
            return arrayOfNulls(size)
        }
    }
}
