/*
 * Exposes a company address built from its GraphQL fragment through the companion `from`, which
 * copies each field one for one. Address, zip code and city are non-null; the other fields may be
 * null. A short one-line form comes from `toString`.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.CompanyAddressFragment

/**
 * Exposition de company address
 */
data class BLGCompanyAddressInfo(
        val address: String,
        val complement: String?,
        val zipCode: String,
        val city: String,
        val countryCode: String?,
        val cedexCode: String?,
        val cedexLabel: String?,
        val postalBox: String?,
        val cityCode: String?
) {
        /**
         * Joins only address, zip code and city with single spaces, for example "1 rue A",
         * "75001", "Paris" gives "1 rue A 75001 Paris"; complement, cedex, postal box and codes
         * are left out.
         */
        override fun toString(): String {
                return "$address $zipCode $city"
        }

        companion object {
                fun from(
                        dto: CompanyAddressFragment
                ): BLGCompanyAddressInfo {
                        val address = dto.address
                        val cedexCode = dto.cedexCode
                        val cedexLabel = dto.cedexLabel
                        val city = dto.city
                        val cityCode = dto.cityCode
                        val complement = dto.complement
                        val countryCode = dto.countryCode
                        val postalBox = dto.postalBox
                        val zipCode = dto.zipCode
                        // Locals are read alphabetically, but arguments must keep the constructor
                        // order.
                        return BLGCompanyAddressInfo(
                                address,
                                complement,
                                zipCode,
                                city,
                                countryCode,
                                cedexCode,
                                cedexLabel,
                                postalBox,
                                cityCode
                        )
                }
        }
}
