/*
 * Looks up the cities for a zip code with an Apollo GraphQL query and turns each returned entry
 * into a BLGCity, with the outcome carried in a BLGResult.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.geo.BLGCity
import elsavia.network.repositories.interfaces.IGeoRepository
import com.apollographql.apollo.ApolloClient
import com.elsavia.apollo.queries.GetCitiesQuery

class GeoRepository(
    private val apolloClient: ApolloClient,
) : IGeoRepository {
    override suspend fun getCities(zipCode: String): BLGResult<List<BLGCity>> =
        executeApolloQuery {
            apolloClient.query(GetCitiesQuery(zipCode)).execute()
        }.mapCatching { response ->
            response.getCities.map {
                // Builds one BLGCity per entry of response.getCities and keeps the order in which
                // the response lists them.
                BLGCity.from(it)
            }
        }
}
