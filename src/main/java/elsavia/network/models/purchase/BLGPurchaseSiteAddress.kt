/*
 * Copies a purchase site's postal address from its GraphQL fragment into an app-side model in
 * which every field is optional.
 */
package elsavia.network.models.purchase

import elsavia.network.models.coordinates.BLGCoordinates

import com.elsavia.apollo.queries.fragment.PurchaseSiteAddressFragment

data class BLGPurchaseSiteAddress(
    val addressLocality: String?,
    val streetAddress: String?,
    val postalCode: String?,
    val location: BLGCoordinates?
) {
    companion object {
        fun from(dto: PurchaseSiteAddressFragment): BLGPurchaseSiteAddress =
            BLGPurchaseSiteAddress(
                addressLocality = dto.addressLocality,
                streetAddress = dto.streetAddress,
                postalCode = dto.postalCode,
                location = dto.location?.geolocationFragment?.let { BLGCoordinates.from(it) }
            )
    }
}
