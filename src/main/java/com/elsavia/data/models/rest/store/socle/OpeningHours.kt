/*
 * Holds a store's regular weekly hours as seven per-day entries, Monday to Sunday, and turns them
 * into display text together with today's status. toDisplayableOpeningHours goes through toList,
 * so list index 0 is Monday. The current clock picks today's entry and says whether the store is
 * open now. Parcel writing and reading both run Monday to Sunday and must keep that same order.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.sales.DisplayableOpeningHours
import org.threeten.bp.LocalDateTime

data class OpeningHours(
	val monday: OpeningDayHours = OpeningDayHours.EMPTY,
	val tuesday: OpeningDayHours = OpeningDayHours.EMPTY,
	val wednesday: OpeningDayHours = OpeningDayHours.EMPTY,
	val thursday: OpeningDayHours = OpeningDayHours.EMPTY,
	val friday: OpeningDayHours = OpeningDayHours.EMPTY,
	val saturday: OpeningDayHours = OpeningDayHours.EMPTY,
	val sunday: OpeningDayHours = OpeningDayHours.EMPTY
) : Parcelable {

	/**
	 * The order Monday to Sunday matters, because toDisplayableOpeningHours indexes this list with
	 * a day number where 0 is Monday.
	 */
	fun toList(): List<OpeningDayHours> = listOf(
		monday,
		tuesday,
		wednesday,
		thursday,
		friday,
		saturday,
		sunday
	)

	fun toDisplayableOpeningHours(): DisplayableOpeningHours {
		val list = toList()
		// Each day becomes its periods joined by " | ", such as "09:00-12:00 | 14:00-19:00". A day
		// with no periods becomes "".
		val displayableList = list.map { od ->
			var res = ""
			od.periods.forEachIndexed { index, period ->
				res += period.openTime.toString() + "-" + period.closeTime.toString()
				if (index < od.periods.size - 1) {
					res += " | "
				}
			}
			res
		}
		val currentTime = LocalDateTime.now()
		val currentLocalTime = currentTime.toLocalTime()
		// DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives an index
		// from 0 to 6 into list.
		val currentDayOfWeek = currentTime.dayOfWeek.value - 1
		var isCurrentlyOpened = false
		var displayableCurrentPeriod = ""
		var displayableClosingTime = ""
		// Opening time of the first period and closing time of the last period of today
		val displayableOpeningTime =
			if (currentDayOfWeek < list.size) {
				displayableCurrentPeriod = displayableList[currentDayOfWeek]
				// Splitting on "-" takes the first and last pieces. For "09:00-12:00 |
				// 14:00-19:00" this gives opening "09:00" and closing "19:00". An empty day gives
				// "" for both.
				val res = displayableCurrentPeriod.split("-").first()
				displayableClosingTime = displayableCurrentPeriod.split("-").last()
				list[currentDayOfWeek].periods.forEach {
					// Both checks are strict, so exactly at an opening or closing time the store
					// counts as closed.
					if (currentLocalTime.isAfter(it.openTime) && currentLocalTime.isBefore(it.closeTime)) {
						isCurrentlyOpened = true
					}
				}
				res
			} else {
				""
			}
		return DisplayableOpeningHours(
			displayableList,
			displayableCurrentPeriod,
			displayableOpeningTime,
			displayableClosingTime,
			currentDayOfWeek,
			isCurrentlyOpened
		)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Each day writes itself in turn. createFromParcel reads them back in the same fixed order
		// with no separators.
		monday.writeToParcel(dest, flags)
		tuesday.writeToParcel(dest, flags)
		wednesday.writeToParcel(dest, flags)
		thursday.writeToParcel(dest, flags)
		friday.writeToParcel(dest, flags)
		saturday.writeToParcel(dest, flags)
		sunday.writeToParcel(dest, flags)
	}

	companion object CREATOR : Parcelable.Creator<OpeningHours> {
		override fun createFromParcel(parcel: Parcel): OpeningHours {
			return OpeningHours(
				OpeningDayHours.CREATOR.createFromParcel(parcel),
				OpeningDayHours.CREATOR.createFromParcel(parcel),
				OpeningDayHours.CREATOR.createFromParcel(parcel),
				OpeningDayHours.CREATOR.createFromParcel(parcel),
				OpeningDayHours.CREATOR.createFromParcel(parcel),
				OpeningDayHours.CREATOR.createFromParcel(parcel),
				OpeningDayHours.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<OpeningHours?> {
			return arrayOfNulls(size)
		}
	}
}
