/*
 * Converts the weekly opening-hours GraphQL fragment into a front model with one optional entry
 * per weekday. Each day is delegated to BLGOpeningDayHour.from, which in turn converts its periods
 * through BLGOpeningPeriod.from.
 */
package elsavia.network.models.common

import com.elsavia.apollo.queries.fragment.OpeningHoursFragment

data class BLGOpeningHours(
    val monday: BLGOpeningDayHour?,
    val tuesday: BLGOpeningDayHour?,
    val wednesday: BLGOpeningDayHour?,
    val thursday: BLGOpeningDayHour?,
    val friday: BLGOpeningDayHour?,
    val saturday: BLGOpeningDayHour?,
    val sunday: BLGOpeningDayHour?
) {
    companion object {
        /**
         * A day becomes null when either the day field or its nested fragment is null, while a day
         * with an empty period list still yields a non-null entry.
         */
        fun from(dto: OpeningHoursFragment) = BLGOpeningHours(
            monday = dto.monday?.openingDayHourFragment?.let { BLGOpeningDayHour.from(it) },
            tuesday = dto.tuesday?.openingDayHourFragment?.let { BLGOpeningDayHour.from(it) },
            wednesday = dto.wednesday?.openingDayHourFragment?.let { BLGOpeningDayHour.from(it) },
            thursday = dto.thursday?.openingDayHourFragment?.let { BLGOpeningDayHour.from(it) },
            friday = dto.friday?.openingDayHourFragment?.let { BLGOpeningDayHour.from(it) },
            saturday = dto.saturday?.openingDayHourFragment?.let { BLGOpeningDayHour.from(it) },
            sunday = dto.sunday?.openingDayHourFragment?.let { BLGOpeningDayHour.from(it) }
        )
    }
}
