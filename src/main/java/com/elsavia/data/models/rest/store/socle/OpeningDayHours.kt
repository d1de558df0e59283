/*
 * A day's opening hours as a list of periods, parcelled as a count followed by each OpeningPeriod
 * and read back in that order by Creator.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class OpeningDayHours(val periods: List<OpeningPeriod>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(periods.size)
            periods.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OpeningDayHours> {
        override fun createFromParcel(parcel: Parcel): OpeningDayHours {
            val list = mutableListOf<OpeningPeriod>()
            val len = parcel.readInt()
            (0 until len).forEach { _ ->
                list.add(OpeningPeriod.CREATOR.createFromParcel(parcel))
            }
            return OpeningDayHours(list)
        }

        override fun newArray(size: Int): Array<OpeningDayHours?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningDayHours> = Creator()

        /**
         * EMPTY is a shared instance with no periods, and it parcels as a single count of 0.
         */
        val EMPTY = OpeningDayHours(emptyList())
    }
}
