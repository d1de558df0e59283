/*
 * Holds points, an Amount and an optional expiry date, parcelled in the fixed order points,
 * Amount, date, which createFromParcel reads back in the same order; Jackpot writes these records
 * inline after its list size.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDate

data class SubJackpot(
    val points: Int,
    val amount: Amount,
    val expirationDate: LocalDate?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.points)
        this.amount.writeToParcel(parcel, flags)
        parcel.writeSerializable(this.expirationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SubJackpot> = object : Parcelable.Creator<SubJackpot> {
            // The cast allows null because a missing date was written through writeSerializable as
            // null.
            override fun createFromParcel(parcel: Parcel): SubJackpot = SubJackpot(
                parcel.readInt(),
                Amount.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as LocalDate?
            )
            override fun newArray(size: Int): Array<SubJackpot?> = arrayOfNulls(size)
        }
    }
}
