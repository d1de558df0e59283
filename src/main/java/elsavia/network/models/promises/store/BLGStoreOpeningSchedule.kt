/*
 * Works out whether a store is open right now from its weekly opening days, built from the GraphQL
 * schedule fragment. openingStatus reads the current time in the system time zone and first checks
 * the day whose isToday() is true: a slot containing now gives Open, a later slot gives Closed
 * today. Otherwise it checks the other days in order of how many days ahead they fall, taking the
 * earliest slot start.
 */
package elsavia.network.models.promises.store

import com.elsavia.apollo.queries.fragment.StoreOpeningScheduleFragment

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.toLocalDateTime

class BLGStoreOpeningSchedule(
    val days: List<BLGStoreOpeningDay>
) {

    companion object {

        fun from(dto: StoreOpeningScheduleFragment): BLGStoreOpeningSchedule {
            val days = dto.days.map {
                BLGStoreOpeningDay.from(it.storeOpeningDayFragment)
            }
            return BLGStoreOpeningSchedule(days = days)
        }
    }

    fun openingStatus(): BLGStoreOpeningStatus {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val currentTime = now.time
        val currentDay = now.dayOfWeek

        // Slots are searched in list order. The start is inclusive and the end exclusive, and
        // slots with a null time are skipped.
        days.firstOrNull { it.isToday() }?.let { today ->
            val openSlot = today.slots.firstOrNull { slot ->
                val start = slot.from.localTime
                val end = slot.to.localTime
                start != null && end != null &&
                        (start..<end).contains(currentTime)
            }
            if (openSlot != null) {
                return BLGStoreOpeningStatus.Open(openSlot.to)
            }

            val nextSlotToday = today.slots.firstOrNull { slot ->
                val start = slot.from.localTime
                start != null && currentTime < start
            }
            if (nextSlotToday != null) {
                return BLGStoreOpeningStatus.Closed(BLGNextOpening.Today(nextSlotToday.from))
            }
        }

        // Jours suivants, triés à partir d'aujourd'hui
        val daysExceptToday = days.filter { !it.isToday() }
        // Days are ranked by days ahead, 0 to 6. For example, on a Friday (5) a Monday (1) gives
        // (1 - 5 + 7) % 7 = 3.
        val sortedDaysSincetToday = daysExceptToday.sortedBy { day ->
            val dayOfWeek = day.day.toKotlinDateTimeDayOfWeek()
            (dayOfWeek.isoDayNumber - currentDay.isoDayNumber + 7) % 7
        }
        for (day in sortedDaysSincetToday) {
            val dayOfWeek = day.day.toKotlinDateTimeDayOfWeek()
            val daysAhead = (dayOfWeek.isoDayNumber - currentDay.isoDayNumber + 7) % 7
            // Picks the earliest known start of the day, whatever the list order.
            val slot = day.slots.filter { it.from.localTime != null }.minByOrNull { it.from.localTime!! }
            if (slot != null) {
                val nextOpen = if (daysAhead == 1) {
                    BLGNextOpening.Tomorrow(slot.from)
                } else {
                    BLGNextOpening.OnDay(day.day, slot.from)
                }
                return BLGStoreOpeningStatus.Closed(nextOpen)
            }
        }


        // Reached when no day has a slot with a known start time.
        return BLGStoreOpeningStatus.ClosedUndetermined()
    }
}
