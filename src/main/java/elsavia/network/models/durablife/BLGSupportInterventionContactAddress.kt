/*
 * Holds a support-intervention contact address read from its GraphQL fragment, with every field
 * nullable.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportInterventionContactAddressFragment

data class BLGSupportInterventionContactAddress(
    val address: String?,
    val city: String?,
    val complement1: String?,
    val complement2: String?,
    val countryCode: String?,
    val postalCode: String?,
) {
    companion object {
        /**
         * Copies each fragment field unchanged, so a null in the fragment stays null here and
         * nothing is validated or defaulted.
         */
        fun from(dto: SupportInterventionContactAddressFragment) = BLGSupportInterventionContactAddress(
            address = dto.address,
            city = dto.city,
            complement1 = dto.complement1,
            complement2 = dto.complement2,
            countryCode = dto.countryCode,
            postalCode = dto.postalCode,
        )
    }
}
