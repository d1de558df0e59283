/*
 * Keeps the state of a product's delivery-promise screen in one StateFlow and fetches out-of-store
 * delivery promises for that product. initialize must run first: it stores the product promise and
 * the user's loyalty program, and without a stored product a fetch makes no request and ends IDLE
 * with no promises. Each fetch sets LOADING, builds the request from the stored state plus
 * optional coordinates, and then sets IDLE with the result or ERROR on failure.
 */
package com.elsavia.ui.article.productsheet.delivery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.inputs.promise.BLGOutOfStorePromisesInput
import elsavia.network.models.inputs.promise.BLGPromiseCoordinatesInput
import elsavia.network.models.loyalty.BLGLoyaltyProgram
import elsavia.network.models.price.BLGAmount
import elsavia.network.models.promises.BLGOutOfStorePromises
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.models.catalog.Promise
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DeliveryViewModel : ViewModel(), KoinComponent {
    private val kmm: BLGMobileSDK by inject()
    private val userRepository: UserRepo by inject()
    private val geolocation: GetUserPositionUseCase by inject()

    private val _uiState = MutableStateFlow(DeliveryUiState())
    val uiState: StateFlow<DeliveryUiState> = _uiState

    fun initialize(promise: Promise) {
        val current = _uiState.value
        // Maps the repository's loyalty program onto the SDK enum. A null loyalty, a null program,
        // UNKNOWN__ or any other value all become NO_PROGRAM.
        val loyalty = when (userRepository.loyalty?.program) {
            ProgramLoyalty.CLUB -> BLGLoyaltyProgram.CLUB
            ProgramLoyalty.CLUB_PLUS -> BLGLoyaltyProgram.CLUB_PLUS
            ProgramLoyalty.CLUB_PLUS_RENEW -> BLGLoyaltyProgram.CLUB_PLUS_RENEW
            ProgramLoyalty.INFINITY -> BLGLoyaltyProgram.INFINITY
            ProgramLoyalty.NO_PROGRAM -> BLGLoyaltyProgram.NO_PROGRAM
            ProgramLoyalty.UNKNOWN__ -> BLGLoyaltyProgram.NO_PROGRAM
            else -> BLGLoyaltyProgram.NO_PROGRAM
        }
        // copy keeps every other field already set, such as mode, place suggestion and promises;
        // only the product and program change.
        _uiState.value = current.copy(
            productPromise = promise,
            program = loyalty
        )
    }

    fun initFirstPromise() {
        // Falls back to a default position and zip code when nothing is known about the user
        val lastUserLocation = geolocation.lastUserLocation
        val lat = lastUserLocation?.latitude ?: 48.85349504454055
        val lng = lastUserLocation?.longitude ?: 2.3483914659676657
        // The postal code is taken from the last geocoded address, then from the repository's last
        // zip code, and only then from the fixed default.
        val zipCode = geolocation.lastLocationAdress?.postalCode
            ?: userRepository.lastZipCode
            ?: "75001"

        // Coordinates passed explicitly take precedence in createBLGInput over any stored place
        // suggestion.
        fetchOutOfStorePromises(
            blgPromise = BLGPromiseCoordinatesInput(
                latitude = lat,
                longitude = lng,
                postalCode = zipCode
            )
        )
    }

    fun changeVisibilityClubPlusPopIn(visible: Boolean) {
        _uiState.value = _uiState.value.copy(showClubPlusPopIn = visible)
    }

    fun changePageMode(mode: Mode) {
        _uiState.value = _uiState.value.copy(mode = mode)
    }

    fun onResult(placesSuggestion: PlacesSuggestion?) {
        // Choosing a place switches the page back to DELIVERY and refetches with no explicit
        // coordinates, so the request location comes from this suggestion. A null suggestion
        // leaves the location null.
        _uiState.value = _uiState.value.copy(placesSuggestion = placesSuggestion, mode = Mode.DELIVERY)
        fetchOutOfStorePromises()
    }

    fun fetchOutOfStorePromises(blgPromise: BLGPromiseCoordinatesInput? = null) {
        // LOADING is set before the coroutine starts, so the UI shows it even when the request
        // fails at once.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            "fetchOutOfStorePromises",
            { _ ->
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            }
        ) {
            // With no product promise stored, this clears promises and returns to IDLE without any
            // network call.
            val blgInput = createBLGInput(blgPromise) ?: run {
                _uiState.value = _uiState.value.copy(promises = null, apiState = ApiState.IDLE)
                return@launchApiRequest
            }
            val promises = kmm.promisesRepository.getOutOfStorePromises(
                blgInput
            )?.checkResult<BLGOutOfStorePromises>()
            // Reads the current state again at write time, so changes made while the request ran,
            // such as mode, are not overwritten.
            _uiState.value = _uiState.value.copy(promises = promises, apiState = ApiState.IDLE)
        }
    }

    /**
     * Returns null when no product promise is stored. Otherwise it combines the product's offer
     * and price with a location, the user's zip codes, the pro flag and the loyalty program.
     */
    private fun createBLGInput(blgPromise: BLGPromiseCoordinatesInput? = null): BLGOutOfStorePromisesInput? {
        val productPromise = _uiState.value.productPromise
        val placesSuggestion = _uiState.value.placesSuggestion
        return productPromise?.let {
            BLGOutOfStorePromisesInput(
                offerId = it.offerId,
                offerPrice = BLGAmount(
                    value = it.offerPrice.value,
                    currencyCode = it.offerPrice.currency.currencyCode
                ),
                location = blgPromise ?: placesSuggestion?.let { placeSuggestion ->
                    BLGPromiseCoordinatesInput(
                        latitude = placeSuggestion.latitude,
                        longitude = placeSuggestion.longitude,
                        postalCode = placeSuggestion.zipCode ?: ""
                    )
                },
                lastUsedPostalCode = userRepository.lastZipCode,
                favoriteAddressPostalCode = userRepository.profile?.addresses?.find { address ->
                    address.isDefault
                }?.zipCode,
                isProUser = userRepository.profile?.isProfessional() == true,
                loyaltyProgram = _uiState.value.program
            )
        }
    }
}
