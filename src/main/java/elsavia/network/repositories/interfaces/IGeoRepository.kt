/*
 * Declares one suspend lookup that returns the list of cities for a zip code string.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.geo.BLGCity

interface IGeoRepository {
    suspend fun getCities(zipCode: String): BLGResult<List<BLGCity>>
}
