/*
 * Builds a store's details from its GraphQL fragment. Address, coordinates and opening schedule go
 * to their own from converters, and id, name and distance are copied as they are.
 */
package elsavia.network.models.promises.store

import elsavia.network.models.coordinates.BLGCoordinates

import com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment

class BLGPromiseStoreInfo(
    val address: BLGStoreAddress,
    val coordinates: BLGCoordinates,
    val distanceKm: Double?,
    val id: String,
    val name: String,
    val openingSchedule: BLGStoreOpeningSchedule,
) {
    companion object {
        fun from(dto: PromiseStoreInfoFragment) =
            BLGPromiseStoreInfo(
                address = BLGStoreAddress.from(dto.address.storeAddressFragment),
                coordinates = BLGCoordinates.from(dto.coordinates.storeCoordinatesFragment),
                distanceKm = dto.distanceKm,
                id = dto.id,
                name = dto.name,
                openingSchedule = BLGStoreOpeningSchedule.from(dto.openingSchedule.storeOpeningScheduleFragment),
            )
    }
}
