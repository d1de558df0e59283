/*
 * Maps the out-of-store delivery query result into one model that holds the home, pick-up point
 * and email options. Unlike the nested builders, this one needs a non-null result.
 */
package elsavia.network.models.promises

import elsavia.network.models.promises.home.BLGHomeDelivery
import elsavia.network.models.promises.pickup.BLGPickUpPointDelivery

import com.elsavia.apollo.queries.GetOutOfStoreDeliveryPromisesQuery

data class BLGOutOfStorePromises(
    val home: List<BLGHomeDelivery>,
    val pickUpPoints: List<BLGPickUpPointDelivery>,
    val email: BLGEmailDelivery?,
) {
    companion object {
        fun from(dto: GetOutOfStoreDeliveryPromisesQuery.GetOutOfStorePromises): BLGOutOfStorePromises {
            // Each home and pick-up entry becomes one model, in the same order. Email stays
            // nullable, so an absent email option gives null.
            return BLGOutOfStorePromises(
                dto.home.map { BLGHomeDelivery.from(it.homeDeliveryFragment) },
                dto.pickupPoints.map { BLGPickUpPointDelivery.from(it.pickUpPointDeliveryFragment) },
                email = BLGEmailDelivery.from(dto.email?.emailDeliveryFragment)
            )
        }
    }
}
