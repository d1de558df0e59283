/*
 * Describes an exceptional opening over a date range: either closed, or open for a list of
 * periods. By default endDate equals startDate, which makes a one-day range.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class SpecialOpeningHours(
	val closed: Boolean = false,
	val startDate: LocalDate,
	val endDate: LocalDate = startDate,
	val periods: List<OpeningPeriod> = emptyList()
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Parcel has no boolean field here, so closed is stored as 1 or 0. createFromParcel treats
		// any non-zero value as true.
		dest.writeInt(if (closed) 1 else 0)
		dest.writeSerializable(startDate)
		dest.writeSerializable(endDate)
		// The count goes first so the reader knows how many OpeningPeriod records follow.
		dest.writeInt(periods.size)
		periods.forEach {
			it.writeToParcel(dest, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<SpecialOpeningHours> {
		override fun createFromParcel(parcel: Parcel): SpecialOpeningHours {
			val closed = parcel.readInt() != 0
			val startDate = parcel.readSerializable() as LocalDate
			val endDate = parcel.readSerializable() as LocalDate
			val size = parcel.readInt()
			// The reading order must match writeToParcel exactly: flag, start date, end date,
			// count, then periods.
			val periods = ArrayList<OpeningPeriod>(size)
			for (i in 0 until size) {
				periods.add(OpeningPeriod.CREATOR.createFromParcel(parcel))
			}
			return SpecialOpeningHours(closed, startDate, endDate, periods)
		}

		override fun newArray(size: Int): Array<SpecialOpeningHours?> {
			return arrayOfNulls(size)
		}
	}
}
