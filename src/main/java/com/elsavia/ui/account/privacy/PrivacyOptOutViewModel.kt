/*
 * Holds the privacy screen's anonymous-statistics switch as a StateFlow. init() fills it from
 * PrivacyManager, and each toggle saves the new value back there. Screen views and privacy-config
 * updates go to UserTrackingRepo.
 */
package com.elsavia.ui.account.privacy

import androidx.lifecycle.ViewModel
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrivacyOptOutViewModel : ViewModel(), KoinComponent {
    private val privacyManager: PrivacyManager by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val _uiState = MutableStateFlow(PrivacyOptOutUiState())
    val uiState: StateFlow<PrivacyOptOutUiState> = _uiState

    /**
     * Call this before the UI relies on the flag. Until then, the state keeps
     * PrivacyOptOutUiState's default value.
     */
    fun init() {
        _uiState.value =
            _uiState.value.copy(isAnonymousDataEnabled = privacyManager.isAnonymousStatisticsAccepted())
    }

    /**
     * The UI state changes first and the choice is then saved. The tracking config refresh always
     * gets the same arguments, whatever newValue is.
     */
    fun updateAnonymousStatsValue(newValue: Boolean) {
        _uiState.value = _uiState.value.copy(isAnonymousDataEnabled = newValue)
        privacyManager.updateisAnonymousStatistics(newValue)
        trackingRepo.updatePrivacyConfig(false, true)
    }

    fun trackScreenView() {
        trackingRepo.trackScreenView(
            page = Page.PRIVACY,
        )
    }
}
