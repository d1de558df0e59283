/*
 * Holds the state of a store picker screen and changes it in response to user actions. Every
 * change replaces the whole StorePickerUiState through copy(), so fields that a step does not name
 * are carried over. After init(), the flow runs from the permission check to getUserLocation(),
 * then to fetchStores(), which fills storesList. selectStore(), validateStoreSelection() and
 * switchFavoriteStatus() then act on the chosen store. apiState moves to LOADING when a request
 * starts and ends at IDLE or ERROR, which tells the UI what to show.
 */
package com.elsavia.core.ui.compose.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.StoreData
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.launchComputationRequest
import com.elsavia.data.utils.toLatLng
import com.google.android.gms.maps.model.LatLng
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class StorePickerViewModel : ViewModel(), KoinComponent {

    private val context: Context by inject()
    private val storeRepo: StoreRepo by inject()
    private val geolocation: GetUserPositionUseCase by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val userRepo: UserRepo by inject()

    /**
     * Written only inside this class; outside code gets it through uiState, which is typed as a
     * read-only StateFlow.
     */
    private val _uiState = MutableStateFlow(StorePickerUiState())
    val uiState: StateFlow<StorePickerUiState> = _uiState

    fun init() {
        // Either permission is enough: a granted fine or a granted coarse location counts as
        // granted.
        val granted = ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // This resets the search, selection and validation fields on every call, while copy()
        // keeps selectedTab, toastData and isUpdatingFavorite from the previous state.
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.IDLE,
            location = null,
            storesList = emptyList(),
            suggestedPlace = null,
            selectedStore = null,
            isValidatingStore = false,
            validatedStore = null,
            isGeolocationEnabled = granted,
            userIsLogged = userRepo.isUserLogged,
            favoriteShopCode = userRepo.favoriteShopCode
        )
        trackScreen()
        // Without permission, no location is requested, so storesList stays empty until
        // fetchStores() is called with a searched place.
        if (granted) getUserLocation()
    }

    private fun trackScreen() {
        // Runs from init() only, so each init() call sends both screen events again.
        trackingRepo.trackPrividexScreenView(Page.StoresLocatorMode)
        trackingRepo.trackCSQScreen(
            screenCategory = "Espace client",
            screenName = "Store locator"
        )
    }

    /**
     * Callers send this event themselves and choose errorStatus, which defaults to false.
     */
    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(
            page = Page.StoresLocatorMode,
            errorStatus = errorStatus
        )
    }

    fun getUserLocation() {
        // Sets isGeolocationEnabled to true even when init() found no permission, so the UI treats
        // geolocation as active once the user asks for it.
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.LOADING,
            isGeolocationEnabled = true
        )
        viewModelScope.launchComputationRequest(
            "getUserLocation",
            {
                // This lambda is the failure handler passed to launchComputationRequest; it only
                // sets ERROR and leaves the rest of the state unchanged.
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            }
        ) {
            val location = geolocation.getUserLocation(context)
            // A found position leads straight into fetchStores(), which sets LOADING again and
            // starts its own request; a null position ends in ERROR instead.
            if (location != null) fetchStores(location.toLatLng())
            else withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            }
        }
    }

    /**
     * searchedPlace is stored as suggestedPlace only when the request succeeds; null means the
     * search came from the device position.
     */
    fun fetchStores(location: LatLng, searchedPlace: PlacesSuggestion? = null) {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            "fetchStores",
            {
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            }
        ) {
            val stores = mutableListOf<StoreData>()
            val response =
                storeRepo.findStoresByGeo(location.latitude, location.longitude, 50)
            val sortedStores =
                response.map { StoreData.from(store = it, search = location) }.sortedBy { it.distance }
            stores.addAll(sortedStores)

            withContext(Dispatchers.Main) {
                // A new result always clears selectedStore, so no selection from an older list
                // stays active.
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    location = location,
                    storesList = stores,
                    suggestedPlace = searchedPlace,
                    selectedStore = null
                )
            }
        }
    }

    fun selectStore(store: StoreData) {
        _uiState.value = _uiState.value.copy(selectedStore = store)
    }

    fun clearSelectedLocation() {
        // Only the location is cleared; storesList and selectedStore stay as they were.
        _uiState.value = _uiState.value.copy(location = null)
    }

    fun validateStoreSelection() {
        // With no selected store, nothing happens and isValidatingStore stays false.
        val selected = _uiState.value.selectedStore ?: return
        _uiState.value = _uiState.value.copy(isValidatingStore = true)
        viewModelScope.launchApiRequest(
            "getStoreData",
            { error ->
                Timber.w(error, "Error while validating store selection")
                Toast.makeText(context, context.getString(R.string.store_locator_error), Toast.LENGTH_SHORT)
                    .show()
            },
            { _uiState.value = _uiState.value.copy(isValidatingStore = false) }
        ) {
            val storeCoordinates = storeRepo.getCoordinates()
            // first() throws NoSuchElementException when no coordinate entry has the selected
            // siteId, which ends this block without setting validatedStore.
            val foundStore = storeCoordinates.first { it.code == selected.store.siteId }
            // The store's own coordinates become the search point here, unlike in fetchStores(),
            // where the user's location is used.
            val fullStoreData = StoreData.from(
                store = selected.store,
                search = LatLng(foundStore.lat, foundStore.lon)
            )
            _uiState.value = _uiState.value.copy(validatedStore = fullStoreData)
        }
    }

    /**
     * Clears the result after the UI has used it, so the same validated store is not handled
     * twice.
     */
    fun clearValidatedStore() {
        _uiState.value = _uiState.value.copy(validatedStore = null)
    }

    fun trackClickGeolocation(page: Page?) {
        // A null page sends no event.
        if (page != null) {
            trackingRepo.trackClickNavigation(
                source = page,
                category = "disponibilite_magasin",
                clickName = "me_localiser"
            )
        }
    }

    fun selectTab(newTabIndex: Int) {
        _uiState.value = _uiState.value.copy(
            selectedTab = when (newTabIndex) {
                StorePickerTab.LIST.index -> StorePickerTab.LIST
                StorePickerTab.MAP.index -> StorePickerTab.MAP
                else -> StorePickerTab.LIST
            }
        )
    }

    fun switchFavoriteStatus() {
        // Both values are read before the request starts, so later changes to the selection do not
        // affect which call is made.
        val isFavorite = _uiState.value.selectedStore?.isFavorite ?: false
        // With no selected store, the method returns before isUpdatingFavorite is set.
        val storeSiteId = _uiState.value.selectedStore?.store?.siteId ?: return
        _uiState.value = _uiState.value.copy(isUpdatingFavorite = true)

        viewModelScope.launchApiRequest(
            "switchFavoriteStatus",
            { error ->
                Timber.w(error, "Error while switching favorite store")
                // The error is shown through toastData, which stays set until closeToast() clears
                // it.
                _uiState.value = _uiState.value.copy(
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Medium,
                        messageId = R.string.store_details_favorite_switch_error
                    )
                )
            },
            {
                // Given after the error handler; it is the only step here that clears
                // isUpdatingFavorite.
                _uiState.value = _uiState.value.copy(isUpdatingFavorite = false)
            }
        ) {
            // A store that is already a favorite has the favorite cleared; any other store becomes
            // the favorite.
            if (isFavorite) {
                userRepo.clearFavoriteStore()
            } else {
                userRepo.setFavoriteStore(storeSiteId)
            }
        }
    }

    fun closeToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    fun redirectToAppGeolocationPage(activity: Activity) {
        // Opens the system settings page for this app's package, where location permission can be
        // changed.
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * Formate une distance en chaîne localisée.
     * Valeur inférieure à 1 : affichée en mètres (valeur × 1000), sinon avec le format de distance.
     * Retourne une chaîne vide si la distance est null.
     */
    fun formatDistance(distanceInMeters: Float?, context: Context): String {
        return if (distanceInMeters != null) {
            // Values below 1 are scaled by 1000 and truncated; for example, 0.25 becomes 250 and
            // fills the meters placeholder, while 1.5 fills the distance placeholder unchanged.
            if (distanceInMeters < 1) {
                val meters = (distanceInMeters * 1000).toInt()
                String.format(
                    Locale.getDefault(),
                    ContextCompat.getString(context, R.string.distance_meters_placeholder),
                    meters
                )
            } else {
                String.format(
                    Locale.getDefault(),
                    ContextCompat.getString(context, R.string.distance_placeholder),
                    distanceInMeters
                )
            }
        } else ""
    }
}
