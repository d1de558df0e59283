/*
 * Copies a delivery address fragment field by field into a domain model of nullable strings, with
 * no validation or formatting.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.DeliveryAddressFragment

data class BLGDeliveryAddress(
    val givenName: String?,
    val familyName: String?,
    val email: String?,
    val phoneNumber: String?,
    val streetAddress: String?,
    val postalCode: String?,
    val addressLocality: String?,
    val cityCode: String?,
    val addressCountry: String?,
) {
    companion object {
        /**
         * Named arguments tie each fragment field to its same-named property, so reordering the
         * constructor parameters cannot swap values; absent fields stay null.
         */
        fun from(dto: DeliveryAddressFragment) = BLGDeliveryAddress(
            givenName = dto.givenName,
            familyName = dto.familyName,
            email = dto.email,
            phoneNumber = dto.phoneNumber,
            streetAddress = dto.streetAddress,
            postalCode = dto.postalCode,
            addressLocality = dto.addressLocality,
            cityCode = dto.cityCode,
            addressCountry = dto.addressCountry
        )
    }
}
