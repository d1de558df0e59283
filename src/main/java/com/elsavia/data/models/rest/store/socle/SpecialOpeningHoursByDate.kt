/*
 * Describes an exceptional opening on one date: either closed, or open for a list of periods,
 * carried through a Parcel.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class SpecialOpeningHoursByDate(
	val closed: Boolean = false,
	val date: LocalDate,
	val periods: List<OpeningPeriod>
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The closed flag is written as 1 or 0, and any non-zero value reads back as true.
		dest.writeInt(if (closed) 1 else 0)
		dest.writeSerializable(date)
		// The period count comes before the periods so the reader can rebuild the list.
		dest.writeInt(periods.size)
		periods.forEach {
			it.writeToParcel(dest, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<SpecialOpeningHoursByDate> {
		override fun createFromParcel(parcel: Parcel): SpecialOpeningHoursByDate {
			// Fields are read in the order they were written: flag, date, count, then periods.
			val closed = parcel.readInt() != 0
			val date = parcel.readSerializable() as LocalDate
			val size = parcel.readInt()
			val periods = ArrayList<OpeningPeriod>(size)
			for (i in 0 until size) {
				periods.add(OpeningPeriod.CREATOR.createFromParcel(parcel))
			}
			return SpecialOpeningHoursByDate(closed, date, periods)
		}

		override fun newArray(size: Int): Array<SpecialOpeningHoursByDate?> {
			return arrayOfNulls(size)
		}
	}
}
