/*
 * Copies a period fragment's open and close times unchanged into a front model, with no checks on
 * their order.
 */
package elsavia.network.models.common

import elsavia.network.adapters.BLGLocalTime
import com.elsavia.apollo.queries.fragment.OpeningPeriodFragment

data class BLGOpeningPeriod(
    val openTime: BLGLocalTime,
    val closeTime: BLGLocalTime
) {
    companion object {
        fun from(dto: OpeningPeriodFragment) =
            BLGOpeningPeriod(openTime = dto.openTime, closeTime = dto.closeTime)
    }
}
