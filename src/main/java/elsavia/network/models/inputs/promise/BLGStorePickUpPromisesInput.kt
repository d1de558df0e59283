/*
 * Gathers a store-pickup promise request and converts it into GetStorePromisesParams, split into
 * pickup-location, offer and user inputs. Coordinates and user type are required. storeId,
 * radiusKm and loyalty are optional and become absent fields when null.
 */
package elsavia.network.models.inputs.promise

import elsavia.network.models.loyalty.BLGLoyaltyProgram
import elsavia.network.models.price.BLGAmount

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.PromiseOfferInput
import com.elsavia.apollo.queries.type.PromiseStorePickupLocationInput
import com.elsavia.apollo.queries.type.PromiseUserInput
import com.elsavia.apollo.queries.type.UserType

/**
 * radiusKm defaults to 100.0, but a caller can pass null explicitly; the radius is then omitted
 * from the request instead of falling back to the default.
 */
public class BLGStorePickUpPromisesInput(
    val offerId: String,
    val offerPrice: BLGAmount,
    val storeId: String? = null,
    val coordinates: BLGPromiseCoordinatesInput,
    val loyalty: BLGLoyaltyProgram? = null,
    val type: UserType,
    val radiusKm: Double? = 100.0
) {
    /**
     * Coordinates go through toInput, so their countryCode is sent. The user type is passed as the
     * generated UserType enum, while the out-of-store path sends plain strings.
     */
    internal fun toGetStorePromisesParams(): GetStorePromisesParams {
        return GetStorePromisesParams(
            // Store context parameters
            promiseStorePickupLocationInput = PromiseStorePickupLocationInput(
                coordinates = Optional.present(coordinates.toInput()),
                storeId = Optional.presentIfNotNull(storeId),
                radiusKm = Optional.presentIfNotNull(radiusKm)
            ),
            // Promise/offer parameters
            promiseOfferInput = PromiseOfferInput(
                id = offerId,
                price = offerPrice.toInputAmount()
            ),
            // User loyalty context parameters
            promiseUserInput = PromiseUserInput(
                type = type,
                loyalty = Optional.presentIfNotNull(loyalty?.toProgramLoyalty())
            )
        )
    }
}
