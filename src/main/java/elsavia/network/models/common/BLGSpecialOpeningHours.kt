/*
 * Holds one special opening-hours entry: a date range, a closed flag and its periods. The
 * companion from builds it from a GraphQL SpecialOpeningHoursFragment.
 */
package elsavia.network.models.common

import elsavia.network.adapters.BLGLocalDate
import com.elsavia.apollo.queries.fragment.SpecialOpeningHoursFragment

data class BLGSpecialOpeningHours(
    val startDate: BLGLocalDate,
    val endDate: BLGLocalDate,
    val closed: Boolean,
    val periods: List<BLGOpeningPeriod>,
) {

    companion object {
        fun from(dto: SpecialOpeningHoursFragment) =
                BLGSpecialOpeningHours(
                        startDate = dto.startDate,
                        endDate = dto.endDate,
                        closed = dto.closed,
                        periods = dto.periods.map {
                            // Each period is converted through BLGOpeningPeriod.from in the
                            // fragment's order, and an empty periods list yields an empty list.
                            BLGOpeningPeriod.from(dto = it.openingPeriodFragment)
                        },
                )
    }
}
