/*
 * Pairs a store's details with its optional pickup promise, converting both from the availability
 * fragment.
 */
package elsavia.network.models.promises.store

import com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment

class BLGPromiseStoreAvailability(
    val promise: BLGPromiseStorePickupOption?,
    val storeInfo: BLGPromiseStoreInfo,
) {
    companion object {
        fun from(dto: PromiseStoreAvailabilityFragment) =
            BLGPromiseStoreAvailability(
                promise = dto.promise?.promiseStorePickupOptionFragment?.let(BLGPromiseStorePickupOption::from),
                storeInfo = BLGPromiseStoreInfo.from(dto.storeInfo.promiseStoreInfoFragment),
            )
    }
}
