/*
 * Builds the GraphQL company search input from nullable filters and a result range, nesting the
 * zip code, city and country code into one address object when enough of them are given.
 */
package elsavia.network.models.account

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputSearchCompany
import com.elsavia.apollo.queries.type.InputSearchCompanyAddress

data class BLGInputSearchCompany(
    val companyName: String?,
    val siret: String?,
    val zipCode: String?,
    val city: String?,
    val countryCode: String?,
    val startIndex: Int,
    val endIndex: Int
)

internal fun BLGInputSearchCompany.toInputSearchCompany(): InputSearchCompany {
    /**
     * No address is sent unless zipCode is set or both city and countryCode are; for example, city
     * "Lyon" with no zip code and no country code sends no address at all.
     */
    val searchCompanyAddress: InputSearchCompanyAddress? = if (zipCode == null && (city == null || countryCode == null)) {
        null
    } else {
        InputSearchCompanyAddress(
            zipCode = Optional.presentIfNotNull(zipCode),
            city = Optional.presentIfNotNull(city),
            countryCode = Optional.presentIfNotNull(countryCode)
        )
    }

    /**
     * startIndex and endIndex pass through unchecked as from and to.
     */
    return InputSearchCompany(
        companyName = Optional.presentIfNotNull(companyName),
        siret = Optional.presentIfNotNull(siret),
        address = Optional.presentIfNotNull(searchCompanyAddress),
        from = startIndex,
        to = endIndex
    )
}
