/*
 * Loads store pick-up promises for one product and exposes them, with loading state, mode and
 * selections, through a single state flow. The screen first calls initialize to store the product
 * promise, the mapped loyalty program and the favourite shop code. initFirstPromise or onResult
 * then triggers getStorePickUpPromises, which builds the request from that state plus coordinates,
 * calls the SDK and stores at most ten results. Without a prior initialize, no request is sent and
 * promises become null.
 */
package com.elsavia.ui.article.productsheet.withdraw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import elsavia.core.BLGMobileSDK
import elsavia.network.models.inputs.promise.BLGPromiseCoordinatesInput
import elsavia.network.models.inputs.promise.BLGStorePickUpPromisesInput
import elsavia.network.models.loyalty.BLGLoyaltyProgram
import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.type.UserType
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.utils.launchApiRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PickUpViewModel : ViewModel(), KoinComponent {
    private val kmm: BLGMobileSDK by inject()
    private val userRepository: UserRepo by inject()
    private val geolocation: GetUserPositionUseCase by inject()
    private val trackingRepository: UserTrackingRepo by inject()
    /**
     * Every update replaces the whole state with a copy of the current value, so fields not named
     * in copy keep their previous values.
     */
    private val _uiState = MutableStateFlow(DeliveryUiState())
    val uiState: StateFlow<DeliveryUiState> = _uiState

    // Fallback position used when no user location is known
    private val defaultLatitude = 48.85349504454055
    private val defaultLongitude = 2.3483914659676657
    private val defaultZipCode = "75001"

    fun initialize(promise : Promise) {
        _uiState.value = _uiState.value.copy(
            productPromise = promise,
            program = when (userRepository.loyalty?.program) {
                ProgramLoyalty.CLUB -> BLGLoyaltyProgram.CLUB
                ProgramLoyalty.CLUB_PLUS -> BLGLoyaltyProgram.CLUB_PLUS
                ProgramLoyalty.CLUB_PLUS_RENEW -> BLGLoyaltyProgram.CLUB_PLUS_RENEW
                ProgramLoyalty.INFINITY -> BLGLoyaltyProgram.INFINITY
                else -> BLGLoyaltyProgram.NO_PROGRAM
            },
            favoriteStoreId = userRepository.favoriteShopCode,
        )
    }

    /**
     * Every click is attributed to the store pick-up pop-in page.
     */
    fun trackingClickNavigation(clickName: String) {
        trackingRepository.trackClickNavigation(
            source = com.elsavia.data.tracking.Page.StorePickUpPopIn,
            clickName = clickName
        )
    }

    fun initFirstPromise() {
        val lastUserLocation = geolocation.lastUserLocation
        // Coordinates and postal code fall back independently. With no last location but a stored
        // zip, the request pairs the default coordinates with that stored zip.
        val lastLatitude = lastUserLocation?.latitude ?: defaultLatitude
        val lastLongitude = lastUserLocation?.longitude ?: defaultLongitude
        // Postal code precedence is the geocoded address, then the repository's last zip, then the
        // default.
        val lastZipCode = geolocation.lastLocationAdress?.postalCode
            ?: userRepository.lastZipCode
            ?: defaultZipCode
        getStorePickUpPromises(
            BLGPromiseCoordinatesInput(
                latitude = lastLatitude,
                longitude = lastLongitude,
                postalCode = lastZipCode
            )
        )
    }

    fun changePageMode(mode: Mode) {
        _uiState.value = _uiState.value.copy(
            mode = mode,
        )
    }

    /**
     * Mode switches back to PICKUP, and the refetch passes no coordinates, so createBLGInput uses
     * this suggestion. A null suggestion falls back to the default position.
     */
    fun onResult(placesSuggestion: PlacesSuggestion?) {
        _uiState.value = _uiState.value.copy(
            placesSuggestion = placesSuggestion,
            mode = Mode.PICKUP
        )
        getStorePickUpPromises()
    }

    fun getStorePickUpPromises(blgPromise: BLGPromiseCoordinatesInput? = null) {
        // LOADING is set synchronously, before the coroutine starts.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)

        viewModelScope.launchApiRequest(
            coroutineName = "getStorePickUpPromises",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            },
            executableBlock = {
                val promisesList = createBLGInput(blgPromise)?.let { input ->
                    kmm.promisesRepository.getStorePickUpPromises(
                        input
                    )?.checkResult()
                }
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    promises = promisesList?.take(10)
                )
            }
        )
    }

    private fun createBLGInput(blgPromise: BLGPromiseCoordinatesInput? = null): BLGStorePickUpPromisesInput? {
        val productPromise = _uiState.value.productPromise
        val placesSuggestion = _uiState.value.placesSuggestion

        return productPromise?.let {
            val productOfferId = it.offerId
            val productPrice =
                BLGAmount(it.offerPrice.value, it.offerPrice.currency.currencyCode)
            // The store id comes from the profile's first favourite store, not from
            // favoriteStoreId in the state, and is null when there is no profile or list.
            val favoritMainStore = userRepository.profile?.favoriteStores?.firstOrNull()
            // Precedence is the explicit argument, then the place suggestion (with an empty postal
            // code if it has none), then the default position.
            val coordinateInput =
                blgPromise ?: placesSuggestion?.let { suggestion ->
                    BLGPromiseCoordinatesInput(
                        latitude = suggestion.latitude,
                        longitude = suggestion.longitude,
                        postalCode = suggestion.zipCode ?: ""
                    )
                } ?: BLGPromiseCoordinatesInput(
                    latitude = defaultLatitude,
                    longitude = defaultLongitude,
                    postalCode = defaultZipCode
                )
            val programLoyalty = _uiState.value.program
            // Only an explicit true counts as professional; a null profile yields INDIVIDUAL.
            val userType =
                if (userRepository.profile?.isProfessional() == true) UserType.PROFESSIONAL else UserType.INDIVIDUAL
            BLGStorePickUpPromisesInput(
                offerId = productOfferId,
                offerPrice = productPrice,
                storeId = favoritMainStore,
                coordinates = coordinateInput,
                loyalty = programLoyalty,
                type = userType
            )
        }
    }

    /**
     * Records the selection only; no new request is made.
     */
    fun updateSelectedStoreIdPromise(storeId: String) {
        _uiState.value = _uiState.value.copy(selectedStoreIdPromise = storeId)
    }
}
