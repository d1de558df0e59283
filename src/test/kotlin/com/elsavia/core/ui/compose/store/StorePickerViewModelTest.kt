/*
 * Checks that StorePickerViewModel lists the stores near a place, whether the place comes from the
 * place search or from the device's position. Each test builds the app graph, from which the view
 * models get their dependencies. It then waits off the main thread, with awaitMain, until the view
 * model's ui state flow shows the state it expects. The position tests grant a location permission
 * and give Robolectric's LocationManager a last position in Lyon before init() runs.
 * OfflineGeocoder makes the reverse address lookup throw, as it does without network.
 */
package com.elsavia.core.ui.compose.store

import android.Manifest
import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.search.SearchType
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.json.PlacesSuggestion
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StorePickerViewModelTest {
    private val graph = AppGraph()
    private val picker = StorePickerViewModel()

    @After
    fun close() = graph.close()

    @Test
    fun choosingParisInThePlaceSearchListsItsStore() {
        val places = PlaceBaseSearchViewModel()
        places.fetchSuggestions("Paris")
        // Suggestions are awaited before search() is called. The result read right after is cast
        // to PlacesSuggestion, so any other result type fails with a ClassCastException.
        awaitMain { places.uiState.first { it.suggestions.isNotEmpty() } }
        places.search("75017 Paris", SearchType.SUGGESTION)
        val paris = places.uiState.value.result as PlacesSuggestion

        picker.fetchStores(LatLng(paris.latitude, paris.longitude), paris)
        // The first state whose apiState is IDLE is taken as the finished load, and its stores are
        // compared by site id.
        val stores = awaitMain { picker.uiState.first { it.apiState == ApiState.IDLE } }.storesList
        assertEquals(listOf("S01"), stores.map { it.store.siteId })
    }

    @Test
    fun myPositionListsTheStoresAroundIt() {
        // a device in Lyon that lets the app know its position
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.764; longitude = 4.835 })

        picker.init()
        // Both conditions are needed: the state must hold the position read by init() and must
        // also have finished loading the stores for it.
        val stores = awaitMain { picker.uiState.first { it.apiState == ApiState.IDLE && it.location != null } }.storesList
        assertEquals(listOf("S02"), stores.map { it.store.siteId })
    }

    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun myPositionListsTheStoresAroundItWhenItsAddressCantBeLookedUp() {
        // a device in Lyon that lets the app know its position, while the geocoder has no network
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.764; longitude = 4.835 })

        picker.init()
        // Unlike the test above, this does not require location to be set. It waits only until
        // loading has ended, and the stores must still be the ones around Lyon.
        val stores = awaitMain { picker.uiState.first { it.apiState != ApiState.LOADING } }.storesList
        assertEquals(listOf("S02"), stores.map { it.store.siteId })
    }

    @Test
    fun myApproximatePositionListsTheStoresAroundIt() {
        // a device in Lyon whose user let the app know only its approximate position
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Only the coarse permission is granted, and the position comes from the network provider.
        // The stores found must be the same as with a precise GPS fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 45.764; longitude = 4.835 })

        picker.init()
        val stores = awaitMain { picker.uiState.first { it.apiState == ApiState.IDLE && it.location != null } }.storesList
        assertEquals(listOf("S02"), stores.map { it.store.siteId })
    }
}

// the device's geocoder without network: its lookups fail as Android's do
@Implements(Geocoder::class)
class OfflineGeocoder {
    /**
     * Replaces Geocoder's reverse lookup in the test that names this shadow in its config. Every
     * call throws an IOException, whatever coordinates it is given.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address>? =
        throw IOException("grpc failed")
}
