/*
 * Holds one opening interval whose start and end are copied unchanged from the slot fragment.
 * Either localTime may be null.
 */
package elsavia.network.models.promises.store

import elsavia.network.adapters.BLGLocalTime

import com.elsavia.apollo.queries.fragment.StoreOpeningSlotFragment

class BLGStoreOpeningSlot(
    val from: BLGLocalTime,
    val to: BLGLocalTime
) {
    companion object {
        fun from(dto: StoreOpeningSlotFragment): BLGStoreOpeningSlot =
            BLGStoreOpeningSlot(
                from = dto.from,
                to = dto.to
            )
    }
}
