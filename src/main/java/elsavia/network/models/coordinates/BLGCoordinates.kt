/*
 * Builds a latitude and longitude pair from either of two GraphQL fragments, copying store
 * coordinates as they are and filling missing geolocation values.
 */
package elsavia.network.models.coordinates

import com.elsavia.apollo.queries.fragment.GeolocationFragment
import com.elsavia.apollo.queries.fragment.StoreCoordinatesFragment

class BLGCoordinates(
    val latitude: Double,
    val longitude: Double
) {
    companion object {
        fun from(dto: StoreCoordinatesFragment) = BLGCoordinates(
            dto.latitude,
            dto.longitude
        )

        // Falls back to fixed default coordinates when the geolocation has none
        fun from(dto: GeolocationFragment) = BLGCoordinates(
            dto.lat ?: 48.866667,
            dto.lon ?: 2.333333
        )

    }
}
