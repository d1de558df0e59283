/*
 * Models a store's next opening as exactly one of three cases, a weekday, tomorrow or today, each
 * carrying its opening time.
 */
package elsavia.network.models.promises.store

import elsavia.network.adapters.BLGLocalTime

sealed class BLGNextOpening {
    data class OnDay(
        val dayOfWeek: BLGDayOfWeek,
        val openingTime: BLGLocalTime,
    ) : BLGNextOpening()

    data class Tomorrow(
        val openingTime: BLGLocalTime,
    ) : BLGNextOpening()

    data class Today(
        val openingTime: BLGLocalTime,
    ) : BLGNextOpening()
}
