/*
 * Converts an optional date-slot fragment into a model with a required date and optional start and
 * end times.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalTime
import com.elsavia.apollo.queries.fragment.DateSlotFragment

data class BLGDateSlot(
    val date: BLGLocalDate,
    val startTime: BLGLocalTime?,
    val endTime: BLGLocalTime?
) {
    companion object {
        /**
         * A null fragment gives null, not a slot. The fields are copied unchanged because the
         * fragment already uses the BLGLocalDate and BLGLocalTime types.
         */
        fun from(dto: DateSlotFragment?) = dto?.let {
            BLGDateSlot(
                date = dto.date,
                startTime = dto.startTime,
                endTime = dto.endTime
            )
        }
    }
}
