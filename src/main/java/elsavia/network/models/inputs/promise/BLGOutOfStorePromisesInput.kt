/*
 * Converts an out-of-store promise request into Apollo's GetOutOfStorePromisesParams. Location and
 * postal codes form the destination context, and the pro flag and loyalty program form the user
 * context. Both contexts are wrapped together with the offer id and the converted price.
 */
package elsavia.network.models.inputs.promise

import elsavia.network.models.loyalty.BLGLoyaltyProgram
import elsavia.network.models.price.BLGAmount

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.GetOutOfStorePromisesParams
import com.elsavia.apollo.queries.type.PromiseOutOfStoreDestinationContext
import com.elsavia.apollo.queries.type.PromiseUserContextInput

public data class BLGOutOfStorePromisesInput(
    val offerId: String,
    val offerPrice: BLGAmount,
    val location: BLGPromiseCoordinatesInput?,
    val lastUsedPostalCode: String?,
    val favoriteAddressPostalCode: String?,
    val isProUser: Boolean,
    val loyaltyProgram: BLGLoyaltyProgram
) {
    /**
     * Builds the destination context, then the user context, then the top-level params. Both
     * contexts are always sent as present, while a null location or postal code becomes an absent
     * field rather than an explicit null.
     */
    internal fun toGetOutOfStorePromisesParams(): GetOutOfStorePromisesParams {
        // The country code is fixed here, whatever the location; toPromiseLocation does not pass
        // on the location's own countryCode.
        val offDest = PromiseOutOfStoreDestinationContext(
            specifiedLocation = Optional.presentIfNotNull(location?.toPromiseLocation()),
            currentCountryCode = Optional.present("FRA"),
            lastUsedPostalCode = Optional.presentIfNotNull(lastUsedPostalCode),
            favoriteAddressPostalCode = Optional.presentIfNotNull(
                favoriteAddressPostalCode
            )
        )
        // isProUser true sends "PRO" and false sends "IND"; no other user type can come out of
        // this path.
        val input = PromiseUserContextInput(
            userType = if (isProUser) "PRO" else "IND",
            programLoyalty = Optional.present(loyaltyProgram.toProgramLoyalty())
        )
        return GetOutOfStorePromisesParams(
            offerId = offerId,
            offerPrice = offerPrice.toInputAmount(),
            destinationContext = Optional.present(offDest),
            userContext = Optional.present(value = input)
        )
    }
}
