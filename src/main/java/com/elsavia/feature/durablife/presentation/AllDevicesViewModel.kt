/*
 * Drives a year-filtered, paged list of devices for one screen and exposes loading flags, the list
 * so far and the selected year as StateFlows. Creating the view model logs screen views and starts
 * the first load. Picking a year goes back to page 0 and replaces the list, while showing more
 * advances the page and appends to it. load sets the page counter and a loading flag, then
 * launches loadDevices. loadDevices reads that shared page and the selected year, then sets every
 * flag and the list, whether the fetch succeeds or fails.
 */
package com.elsavia.feature.durablife.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.mappers.toUi
import com.elsavia.feature.durablife.presentation.usecases.FetchDevicesUseCase
import com.elsavia.navigation.MainDestination
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalDate
import timber.log.Timber

class AllDevicesViewModel(
    year: Int?,
    private val lazyFetchDevicesUseCase: Lazy<FetchDevicesUseCase>,
    private val lazyTrackingRepo: Lazy<UserTrackingRepo>
): ViewModel() {

    /**
     * Resolved on first use; the init block uses trackingRepo at once, so that one resolves during
     * construction.
     */
    private val fetchDevicesUseCase by lazy { lazyFetchDevicesUseCase.value }
    private val trackingRepo by lazy { lazyTrackingRepo.value }

    private val _isDevicesLoading = MutableStateFlow(true)
    val isDevicesLoading: StateFlow<Boolean> = _isDevicesLoading

    private val _isMoreLoading = MutableStateFlow(false)
    val isMoreLoading: StateFlow<Boolean> = _isMoreLoading

    private val _mayHasMoreItems = MutableStateFlow(false)
    val mayHasMoreItems: StateFlow<Boolean> = _mayHasMoreItems

    /**
     * Zero-based page index: load changes it before launching, and loadDevices reads it when the
     * request runs.
     */
    private var page = 0

    /**
     * A null year falls back to the current year, stored as a string so it matches the entries in
     * yearsList.
     */
    private val _selectedYear = MutableStateFlow((year ?: LocalDate.now().year).toString())
    val selectedYear: StateFlow<String> = _selectedYear

    /**
     * Ten entries, newest first: for current year Y they run from Y down to Y-9.
     */
    val yearsList: ImmutableList<String> by lazy {
        (0..9).map { (LocalDate.now().year - it).toString() }.toImmutableList()
    }

    private val _devices = MutableStateFlow<ImmutableList<DeviceUi>>(persistentListOf())
    val devices: StateFlow<ImmutableList<DeviceUi>> = _devices

    private val _redirections = MutableSharedFlow<MainDestination>()
    val redirections: SharedFlow<MainDestination> = _redirections

    init {
        trackingRepo.trackScreenView(Page.DurablifeDevices)
        trackingRepo.trackCSQScreen(
            "Assistance",
            "Assistance - Mes appareils - voir tous mes appareils"
        )
        load()
    }

    /**
     * A next-page call increments page before fetching, so the first one asks for page 1. Any
     * other call resets to page 0 and shows the full-list loading flag.
     */
    private fun load(pageSize: Int = 15, loadNextPage: Boolean = false) {
        if(loadNextPage) {
            page++
            _isMoreLoading.value = true
        } else {
            page = 0
            _isDevicesLoading.value = true
        }

        viewModelScope.launchApiRequest("loadDevices") {
                loadDevices(pageSize, loadNextPage)
        }
    }

    private suspend fun loadDevices(pageSize: Int = 15, loadNextPage: Boolean = false) {
        runCatching {
            fetchDevicesUseCase(_selectedYear.value, page, pageSize)
        }
            .onFailure {
                Timber.e(it, "Failed to load devices")
                _isDevicesLoading.value = false
                _isMoreLoading.value = false
                _mayHasMoreItems.value = false
                // A failed first-page load clears the list, while a failed next-page load keeps
                // the items already shown.
                if (!loadNextPage) _devices.value = persistentListOf()
            }
            .onSuccess { result ->
                _isDevicesLoading.value = false
                _isMoreLoading.value = false
                _mayHasMoreItems.value = result.mayHasMoreItems
                // On a next-page load, new items are appended to the current list, so 15 shown
                // plus 15 fetched gives 30. Otherwise the fetched items replace the list.
                _devices.value =
                    ((_devices.value.takeIf { loadNextPage } ?: persistentListOf()) + result.items.map { it.toUi() })
                        .toImmutableList()
            }
    }

    fun onHelpClick(context: Context) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:5550100")
            context.startActivity(this)
        }
    }

    fun onYearSelect(year: String) {
        trackingRepo.trackClickNavigation(Page.DurablifeDevices, "clic_filtre")
        // The year is set before load so that loadDevices fetches with the new value.
        _selectedYear.value = year
        load()
    }

    fun onShowMoreDevices() {
        trackingRepo.trackClickNavigation(Page.DurablifeDevices, "clic_voir_les_autres_appareils")
        load(loadNextPage = true)
    }

    /**
     * Only records tracking and changes no state.
     */
    fun onEligibleProductHelpClick() {
        trackingRepo.trackCSQScreen(
            "Assistance",
            "Assistance - Mes appareils - voir tous mes appareils - produits eligibles",
            isModal = true
        )
    }
}
