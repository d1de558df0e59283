/*
 * Holds one city from the cities query, built from the query's generated result through the
 * companion factory.
 */
package elsavia.network.models.geo

import com.elsavia.apollo.queries.GetCitiesQuery

data class BLGCity(
    val zipCode: String,
    val name: String,
    val insee: String,
    val countryCode: String
) {
    companion object {
        fun from(dto: GetCitiesQuery.GetCity): BLGCity {
            // Every value is read from the nested cityFragment, where cityName maps to name and
            // inseeCode maps to insee, while zipCode and countryCode keep their names.
            return with(dto.cityFragment) {
                BLGCity(
                    zipCode = zipCode,
                    name = cityName,
                    insee = inseeCode,
                    countryCode = countryCode
                )
            }
        }
    }
}
