/*
 * View model for a dashboard that shows the user's devices, their opened support cases and whether
 * their loyalty status counts as Infinity, each held in its own StateFlow. Loading starts when the
 * eager collector behind devices subscribes, which fires three independent coroutines that each
 * fill one flow and fall back to an empty or false value on failure. The click handlers each
 * record a tracking event first and then, for some of them, open the dialer, a deep link or a
 * webview destination. Screen-view tracking runs once per instance, from the init block.
 */
package com.elsavia.feature.durablife.presentation

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.bff.isInfinity
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.webHostUrl
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.entities.SupportCaseUi
import com.elsavia.feature.durablife.modelui.mappers.toUi
import com.elsavia.feature.durablife.presentation.usecases.FetchDevicesUseCase
import com.elsavia.feature.durablife.presentation.usecases.FetchSupportCasesUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * Each dependency arrives wrapped in a Lazy, so none is resolved until a member below first reads
 * it.
 */
class DashboardViewModel(
    private val lazyUserRepo: Lazy<UserRepo>,
    private val lazyFetchDevicesUseCase: Lazy<FetchDevicesUseCase>,
    private val lazyFetchSupportCasesUseCase: Lazy<FetchSupportCasesUseCase>,
    private val lazyDeeplinkManager: Lazy<DeepLinkManager>,
    private val lazyTrackingRepo: Lazy<UserTrackingRepo>
) : ViewModel() {

    /**
     * The by-lazy delegates unwrap each injected Lazy on first access and reuse that instance
     * afterwards.
     */
    private val userRepo: UserRepo by lazy { lazyUserRepo.value }
    private val fetchDevicesUseCase: FetchDevicesUseCase by lazy { lazyFetchDevicesUseCase.value }
    private val fetchSupportCasesUseCase: FetchSupportCasesUseCase by lazy { lazyFetchSupportCasesUseCase.value }
    private val deepLinkManager: DeepLinkManager by lazy { lazyDeeplinkManager.value }
    private val trackingRepo: UserTrackingRepo by lazy { lazyTrackingRepo.value }

    private val _devices = MutableStateFlow<ImmutableList<DeviceUi>?>(null)
    /**
     * Because stateIn uses SharingStarted.Eagerly, the upstream is collected once in
     * viewModelScope, so onSubscription runs load a single time per view model rather than once
     * per UI collector. A null value means not loaded yet, while an empty list means no devices or
     * a failed request.
     */
    val devices: StateFlow<ImmutableList<DeviceUi>?> = _devices
        .onSubscription { load() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _supportCases = MutableStateFlow<ImmutableList<SupportCaseUi>?>(null)
    val supportCases: StateFlow<ImmutableList<SupportCaseUi>?> = _supportCases.asStateFlow()

    /**
     * Copied from the fetch result on success and left false on failure.
     */
    private val _mayHasMoreItems = MutableStateFlow(false)
    val mayHasMoreItems: StateFlow<Boolean> = _mayHasMoreItems.asStateFlow()

    /**
     * Tells the UI that more devices exist than the five that are displayed.
     */
    private val _displayShowAllDevices = MutableStateFlow(false)
    val displayShowAllDevices: StateFlow<Boolean> = _displayShowAllDevices.asStateFlow()

    private val _isInfinity = MutableStateFlow(false)
    val isInfinity: StateFlow<Boolean> = _isInfinity.asStateFlow()

    init {
        // Because this sits in init, leaving and re-entering a screen that keeps the same view
        // model does not log a second view.
        trackingRepo.trackScreenView(Page.DurablifeDashboard)

        trackingRepo.trackCSQScreen(
            screenCategory = "Assistance",
            screenName = "Assistance - Mes appareils"
        )
    }

    private fun load() {
        // Each request runs in its own coroutine, so a slow or failing call does not hold back the
        // other two flows.
        viewModelScope.launchApiRequest(coroutineName = "loadDevices") { loadDevices() }
        viewModelScope.launchApiRequest(
            coroutineName = "loadSupportCases"
        ) { loadSupportCases() }
        viewModelScope.launchApiRequest(
            coroutineName = "loadUserLoyalty"
        ) { loadUserLoyalty() }
    }

    /**
     * Loads the user's devices and updates the view state accordingly.
     */
    private suspend fun loadDevices() {
        // The use case is called with null, 0 and 15. Its result supplies items and a
        // mayHasMoreItems flag.
        runCatching { fetchDevicesUseCase(null, 0, 15) }
            .onFailure {
                Timber.e(it, "Failed to load devices")
                // Setting an empty list instead of leaving null moves the state out of loading.
                // The two boolean flags keep their false defaults.
                _devices.value = persistentListOf()
            }
            .onSuccess {
                // Only the first five items are mapped for display.
                _devices.value = it
                    .items
                    .take(5)
                    .map { device -> device.toUi() }
                    .toImmutableList()
                _mayHasMoreItems.value = it.mayHasMoreItems
                // For example, 8 items with mayHasMoreItems false give five shown devices and true
                // here, while 3 items with false give false.
                _displayShowAllDevices.value = it.mayHasMoreItems || it.items.size > 5
            }
    }

    /**
     * Loads the user's support cases and updates the view state accordingly.
     */
    private suspend fun loadSupportCases() {
        // Only opened cases are requested, and all returned cases are mapped with no cap.
        runCatching { fetchSupportCasesUseCase(onlyOpenedCases = true) }
            .onFailure {
                Timber.e(it, "Failed to load support cases")
                // An empty list on failure looks the same to observers as having no opened cases.
                _supportCases.value = persistentListOf()
            }
            .onSuccess { _supportCases.value = it.map { supportCase -> supportCase.toUi() }.toImmutableList() }
    }

    private suspend fun loadUserLoyalty() {
        runCatching { userRepo.getUserLoyalty() }
            .onFailure {
                Timber.e(it, "Failed to load user loyalty")
                _isInfinity.value = false
            }
            .onSuccess {
                // A null loyalty result counts as not Infinity, the same as a failure.
                _isInfinity.value = it?.isInfinity == true
            }
    }

    fun onHelpClick(context: Context) {
        trackingRepo.trackClickNavigation(Page.DurablifeDashboard, "clic_appelez_le_3011", null, null, null, false)
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        val callIntent = Intent(Intent.ACTION_DIAL).apply { data = "tel:3011".toUri() }
        context.startActivity(callIntent)
    }

    fun onSubscribeToInfinityClubClick(context: Context) {
        trackingRepo.trackClickNavigation(Page.DurablifeDashboard, "clic_adherer_au_club_infinity", null, null, null, false)

        trackingRepo.trackCSQScreen(
            screenCategory = "Assistance",
            screenName = "Assistance - Adhérer au Club Infinity",
            isModal = true
        )

        // The target URL comes from the context's web host combined with the Infinity webview
        // string resource.
        deepLinkManager.open(
            uri = context.webHostUrl(R.string.webviews_infinity).toUri()
        )
    }

    fun onAllFAQClick(link: String) {
        trackingRepo.trackClickNavigation(
            source = Page.DurablifeDashboard,
            clickName = "clic_toutes_les_questions_frequentes",
            null, null, null, false
        )

        trackingRepo.trackCSQScreen(
            screenCategory = "Assistance",
            screenName = "Assistance - Mes appareils - Toutes les questions",
            isModal = true
        )

        // The link is passed to the deep-link manager unchanged.
        deepLinkManager.open(link.toUri())
    }

    fun onFAQLinkClick(link: String, index: Int) {
        trackingRepo.trackClickNavigation(Page.DurablifeDashboard, "clic_question_frequente", null, null, null, false)

        // The index goes into the screen name as it is given, so index 2 produces "Question 2".
        trackingRepo.trackCSQScreen(
            screenCategory = "Assistance",
            screenName = "Assistance - Mes appareils - Question ${index}",
            isModal = true
        )

        deepLinkManager.open(link.toUri())
    }

    fun openInfinityConditions(url: String, title: String) {
        trackingRepo.trackCSQScreen(
            screenCategory = "Assistance",
            screenName = "Assistance - Découvrez le club infinity - voir conditions",
            isModal = true
        )

        // Opens the "webview" destination, passing the caller's url and title under the
        // webview_url and webview_title keys.
        deepLinkManager.navigate(
            "webview", bundleOf(
                "webview_url" to url,
                "webview_title" to title
            )
        )
    }

    /**
     * Only records the click and changes no state in this view model.
     */
    fun onShowMoreSupportCaseClick() {
        trackingRepo.trackClickNavigation(
            Page.DurablifeDashboard, "clic_voir_les_interventions_suivantes", null, null, null, false
        )
    }

    fun onSupportCaseClick() {
        trackingRepo.trackClickNavigation(Page.DurablifeDashboard, "clic_intervention", null, null, null, false)
    }

    /**
     * The source page here is the pop-in rather than the dashboard, so the event is attributed to
     * that overlay.
     */
    fun onEligibleProductHelpClick() {
        trackingRepo.trackClickNavigation(
            source = Page.DurablifeDashboardPopIn,
            clickName = "clic_produit_eligible",
            null, null, null, false
        )

        trackingRepo.trackCSQScreen(
            screenCategory = "Assistance",
            screenName = "Assistance - Mes appareils - produits eligibles",
            isModal = true
        )
    }

    /**
     * Only tracking happens here, and the back navigation itself is left to the caller.
     */
    fun onBackClick() {
        trackingRepo.trackClickNavigation(Page.DurablifeDashboard, "clic_fleche_retour", null, null, null, false)
    }
}
