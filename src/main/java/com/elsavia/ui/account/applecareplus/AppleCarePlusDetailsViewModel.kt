/*
 * Drives the contracts details screen using injected tracking, navigation and current-page
 * services. The contracts arrive already fetched through init, which replaces the whole state in
 * one assignment and marks the current page. Until init runs, the state stays LOADING. The other
 * methods only send tracking events or open links and never change the state.
 */
package com.elsavia.ui.account.applecareplus

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.loyalty.InsuranceAppleCareContracts
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppleCarePlusDetailsViewModel : ViewModel(), KoinComponent {

    private val trackingRepo by inject<UserTrackingRepo>()
    private val deeplinkManager by inject<DeepLinkManager>()
    private val setCurrentPageUseCase by inject<SetCurrentPageUseCase>()

    /**
     * Only this class writes the mutable flow; observers get the read-only uiState view of it.
     */
    private val _uiState = MutableStateFlow(AppleCarePlusDetailsUiState())
    val uiState: StateFlow<AppleCarePlusDetailsUiState> = _uiState

    fun init(appleCarePlusContracts: InsuranceAppleCareContracts?) {
        // A null argument still gives IDLE with an empty list and null URL and terms, so the
        // screen leaves loading in every case.
        _uiState.value = AppleCarePlusDetailsUiState(
            apiState = ApiState.IDLE,
            contracts = appleCarePlusContracts?.contracts ?: listOf(),
            emptyStateUrl = appleCarePlusContracts?.emptyStateUrl,
            generalTermsAndConditions = appleCarePlusContracts?.generalTermsAndConditions,
        )
        setCurrentPageUseCase.invoke(page = Page.AccountAppleCarePlus())
    }

    fun trackScreenView() {
        trackingRepo.trackScreenView(Page.AccountAppleCarePlus())
        trackingRepo.trackCSQScreen(
            "Espace client",
            "Ecran principal - mes garanties Apple care + : contrats"
        )
    }

    fun openUrl(url: String) {
        // Uri.parse does not validate the string, so any text from the screen is passed straight
        // to the manager.
        deeplinkManager.open(Uri.parse(url))
    }

    fun manageContract() {
        // The click is recorded before the external contract-management login page is opened.
        trackingRepo.trackClickNavigation(
            source = Page.AccountAppleCarePlus(),
            clickName = "gerer_mon_contrat",
            category = "applecare",
            label = "mon_compte"
        )
        deeplinkManager.open(Uri.parse("https://applecare-eu.servify.com/login"))
    }

    fun redirectInactiveContracts() {
        // This uses a route name with navigate rather than parsing a URI, unlike the other link
        // methods.
        deeplinkManager.navigate("apple_care_plus_inactive_contracts")
    }
}
