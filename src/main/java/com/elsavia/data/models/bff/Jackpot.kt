/*
 * Holds a points balance, the points still missing for activation, an optional earn-tomorrow flag,
 * an optional expiry date, an Amount and optional sub-jackpots, and parcels them for Android.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order. Amount and each
 * SubJackpot are written inline through their own writeToParcel and read back through their own
 * CREATOR.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDate

data class Jackpot(
    val points: Int,
    val missingPointsForActivation: Int,
    val earnTomorrow: Boolean?,
    val expirationDate: LocalDate?,
    val amount: Amount,
    val subJackpots: List<SubJackpot>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.points)
        parcel.writeInt(this.missingPointsForActivation)
        // A nullable Boolean is written as a presence int: 0 means null, and 1 is followed by a
        // second int, so false writes 1 then 0.
        if(this.earnTomorrow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(this.earnTomorrow) 1 else 0)
        }
        // writeSerializable accepts null, so the optional date needs no presence flag.
        parcel.writeSerializable(this.expirationDate)
        this.amount.writeToParcel(parcel, flags)
        if(this.subJackpots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many records to read; two
            // sub-jackpots write 1, 2, then both records.
            parcel.writeInt(this.subJackpots.size)
            subJackpots.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Jackpot> = object : Parcelable.Creator<Jackpot> {
            // Constructor arguments are evaluated left to right, so reading them in parameter
            // order matches the write order.
            override fun createFromParcel(parcel: Parcel): Jackpot = Jackpot(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let {
                    when(it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readSerializable() as LocalDate?,
                Amount.CREATOR.createFromParcel(parcel),
                when(parcel.readInt()) {
                    // Flag 0 restores null rather than an empty list, so null and empty stay
                    // distinct after a round trip.
                    0 -> null
                    else -> parcel.readInt().let { size ->
                        ArrayList<SubJackpot>(size).apply {
                            repeat(size) {
                                add(SubJackpot.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )
            override fun newArray(size: Int): Array<Jackpot?> = arrayOfNulls(size)
        }
    }
}
