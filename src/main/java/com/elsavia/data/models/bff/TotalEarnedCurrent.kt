/*
 * Moves a nullable point count and an amount through an Android Parcel, writing a presence flag
 * before points so null and a real 0 stay distinct on the way back.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable

public data class TotalEarnedCurrent(
    val points: Int?,
    val amount: Amount
) : Parcelable {
    /**
     * Must mirror writeToParcel: flag 0 gives null; otherwise, e.g. flag 1 then 250, gives points
     * 250.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        Amount.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        amount.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalEarnedCurrent> {
        override fun createFromParcel(parcel: Parcel): TotalEarnedCurrent {
            return TotalEarnedCurrent(parcel)
        }

        override fun newArray(size: Int): Array<TotalEarnedCurrent?> {
            return arrayOfNulls(size)
        }
    }
}
