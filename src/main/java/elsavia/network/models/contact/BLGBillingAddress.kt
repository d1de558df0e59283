/*
 * Maps a BillingAddressFragment into a plain billing-address model, and the companion from copies
 * every field one to one. Because the arguments are named, the order in which they are written
 * does not matter.
 */
package elsavia.network.models.contact

import com.elsavia.apollo.queries.fragment.BillingAddressFragment

data class BLGBillingAddress(
    val givenName: String,
    val familyName: String,
    val companyName: String?,
    val companyType: String?,
    val companyCategory: String?,
    val streetAddress: String,
    val postalCode: String,
    val city: String,
    val country: String,
) {

    companion object {
        /**
         * Company name, type and category are nullable and pass through as given. The other fields
         * are non-null String parameters, so the fragment's matching fields must be non-null for
         * this call to compile.
         */
        fun from(dto: BillingAddressFragment) =
                BLGBillingAddress(
                        city = dto.city,
                        companyCategory = dto.companyCategory,
                        companyName = dto.companyName,
                        companyType = dto.companyType,
                        country = dto.country,
                        familyName = dto.familyName,
                        givenName = dto.givenName,
                        postalCode = dto.postalCode,
                        streetAddress = dto.streetAddress,
                )
    }
}
