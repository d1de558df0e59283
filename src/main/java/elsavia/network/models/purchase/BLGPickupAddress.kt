/*
 * Builds a pickup-point address whose text fields and coordinates are all optional.
 */
package elsavia.network.models.purchase

import elsavia.network.models.coordinates.BLGCoordinates
import com.elsavia.apollo.queries.fragment.PickupPointAddressFragment

data class BLGPickupAddress(
    val addressLocality: String?,
    val streetAddress: String?,
    val postalCode: String?,
    val location: BLGCoordinates?,
) {
    companion object {
        /**
         * location is null when either dto.location or its geolocationFragment is null. Otherwise
         * the fragment is converted with BLGCoordinates.from.
         */
        fun from(dto: PickupPointAddressFragment): BLGPickupAddress {
            return BLGPickupAddress(
                addressLocality = dto.addressLocality,
                streetAddress = dto.streetAddress,
                postalCode = dto.postalCode,
                location = dto.location?.geolocationFragment?.let { geolocationFragment ->
                    BLGCoordinates.from(geolocationFragment)
                },
            )
        }
    }
}
