/*
 * Holds one set of coordinates and maps it to two Apollo shapes: toInput for store-pickup queries
 * and toPromiseLocation for out-of-store destinations.
 */
package elsavia.network.models.inputs.promise

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.PromiseCoordinatesInput
import com.elsavia.apollo.queries.type.PromiseLocation

public class BLGPromiseCoordinatesInput(
    val countryCode: String = "FRA",
    val latitude: Double,
    val longitude: Double,
    val postalCode: String
) {
    fun toInput(): PromiseCoordinatesInput = PromiseCoordinatesInput(
        countryCode = Optional.presentIfNotNull(countryCode),
        latitude = latitude,
        longitude = longitude,
        postalCode = postalCode
    )
    /**
     * Unlike toInput, this drops countryCode; postalCode is non-null, so presentIfNotNull always
     * yields a present value.
     */
    fun toPromiseLocation() : PromiseLocation = PromiseLocation(
        latitude = latitude,
        longitude = longitude,
        postalCode = Optional.presentIfNotNull(postalCode)
    )
}
