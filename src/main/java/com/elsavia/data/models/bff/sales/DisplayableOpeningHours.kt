/*
 * Carries opening hours ready for display: a list with one entry per day, today's hours, opening
 * and closing times, today's position and whether the place is open. writeToParcel writes these
 * fields in declaration order, and the Creator must read them in exactly that order.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class DisplayableOpeningHours(
    val openingHoursByDay: List<String>,
    val todayHours: String,
    val todayOpeningTime: String,
    val todayClosingTime: String,
    val todayIndex: Int,
    val isOpen: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(openingHoursByDay)
        parcel.writeString(todayHours)
        parcel.writeString(todayOpeningTime)
        parcel.writeString(todayClosingTime)
        parcel.writeInt(todayIndex)
        // Written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isOpen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DisplayableOpeningHours> {
        override fun createFromParcel(parcel: Parcel): DisplayableOpeningHours {
            return DisplayableOpeningHours(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DisplayableOpeningHours?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DisplayableOpeningHours> = Creator()
    }
}
