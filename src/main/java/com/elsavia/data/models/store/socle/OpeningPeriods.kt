package com.elsavia.data.models.store.socle

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.rest.store.socle.OpeningPeriod
import org.threeten.bp.LocalTime

/**
 * @param periods Store opening periods
 * @param special Is opening periods override from special opening hours
 */
data class OpeningPeriods constructor(
        val periods: List<OpeningPeriod>,
        val special: Boolean = false
) : Parcelable {

    /**
     * A time equal to a period's closeTime still counts as open because the bounds are inclusive.
     */
    fun isOpen(time: LocalTime = LocalTime.now()): Boolean = periods.isOpen(time)

    /**
     * With no argument, Kotlin calls this overload instead of the defaulted one, so it checks the
     * current time itself.
     */
    fun isOpen(): Boolean = periods.isOpen(LocalTime.now())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order (size, each period, flag) must match the read order in createFromParcel.
        dest.writeInt(periods.size)
        periods.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (special) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OpeningPeriods> = Creator()
    }

    class Creator : Parcelable.Creator<OpeningPeriods> {

        override fun createFromParcel(parcel: Parcel): OpeningPeriods {
            val periods = parcel.let { p ->
                val size = p.readInt()
                val result = ArrayList<OpeningPeriod>(size)
                for (i in 0 until size) {
                    result.add(OpeningPeriod.CREATOR.createFromParcel(p))
                }
                result
            }
            // The flag is written as 1 or 0, so any non-zero value reads back as true.
            val special = parcel.readInt() != 0
            return OpeningPeriods(periods, special)
        }

        override fun newArray(size: Int): Array<OpeningPeriods?> {
            return arrayOfNulls(size)
        }
    }
}
