/*
 * Represents one weekday of a store's opening schedule, converted from its fragment. It holds
 * closed and exceptional flags and the day's slots, and it can check itself against the device's
 * current weekday.
 */
package elsavia.network.models.promises.store

import com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class BLGStoreOpeningDay(
    val day: BLGDayOfWeek,
    val isClosed: Boolean,
    val isExceptional: Boolean,
    val slots: List<BLGStoreOpeningSlot>,
) {
    // True when this day matches the current day in the system time zone
    fun isToday(): Boolean = day.toKotlinDateTimeDayOfWeek() == Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek

    companion object {
        fun from(dto: StoreOpeningDayFragment): BLGStoreOpeningDay =
            BLGStoreOpeningDay(
                day = BLGDayOfWeek.from(dto.day),
                isClosed = dto.isClosed,
                isExceptional = dto.isExceptional,
                slots = dto.slots?.map { BLGStoreOpeningSlot.from(it.storeOpeningSlotFragment) }.orEmpty(),
            )
    }
}
