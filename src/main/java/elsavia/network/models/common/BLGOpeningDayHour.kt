/*
 * Converts one day's GraphQL fragment into a front model listing that day's opening periods, kept
 * in source order.
 */
package elsavia.network.models.common

import com.elsavia.apollo.queries.fragment.OpeningDayHourFragment

data class BLGOpeningDayHour(val periods: List<BLGOpeningPeriod>) {
    companion object {
        fun from(dto: OpeningDayHourFragment) = BLGOpeningDayHour(
            periods = dto.periods.map {
                BLGOpeningPeriod.from(it.openingPeriodFragment)
            }
        )
    }
}
