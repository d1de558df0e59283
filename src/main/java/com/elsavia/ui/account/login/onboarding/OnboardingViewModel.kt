/*
 * Drives the three-page onboarding screen. It keeps an OnboardingUiState in a StateFlow whose step
 * field the navigation methods move within 0 to 2, and it logs screen views and button clicks
 * through the tracking repository. Dependencies are resolved lazily from Koin on first use. The
 * two exit actions, skip and login, record a click and then hand navigation to the deep-link
 * manager with a Bundle of arguments; skip also sets a flag on the installation manager before
 * navigating.
 */
package com.elsavia.ui.account.login.onboarding

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OnboardingViewModel : ViewModel(), KoinComponent {
    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val installRepo: InstallationManager by inject()
    private val deepLinkManager: DeepLinkManager by inject()

    // UI state
    private val _uiState: MutableStateFlow<OnboardingUiState> = MutableStateFlow(OnboardingUiState())
    /**
     * Exposed read-only; updates go through copy on _uiState, so apiState is kept when only the
     * step changes.
     */
    val uiState: StateFlow<OnboardingUiState> = _uiState

    fun trackScreen() {
        trackingRepo.trackScreenView(Page.PreHome)
        trackingRepo.trackPrividexScreenView(Page.PreHome)
        trackingRepo.trackCSQScreen("Onboarding", "Ecran on-boarding")
    }

    fun isUserLogged(): Boolean {
        return userRepo.isUserLogged
    }

    fun displayStep(step: Int) {
        // Out-of-range requests are ignored rather than clamped, e.g. displayStep(3) leaves the
        // step at its current value.
        if (step in 0..2) {
            _uiState.value = _uiState.value.copy(
                step = step,
            )
        }
    }

    fun previousStep() {
        val current = _uiState.value.step
        if (current > 0) {
            _uiState.value = _uiState.value.copy(
                step = current - 1,
            )
        }
    }

    fun nextStep() {
        val current = _uiState.value.step
        if (current < 2) {
            _uiState.value = _uiState.value.copy(
                step = current + 1,
            )
        }
    }

    fun skip() {
        trackingRepo.trackClickNavigation(Page.PreHome, "passer")
        installRepo.shouldSkipOnboarding = true

        val bundle = Bundle()
        bundle.putBoolean("workflow_skip", true)
        deepLinkManager.navigate("authorization", bundle)
    }

    fun login() {
        trackingRepo.trackClickNavigation(Page.PreHome, "se_connecter")

        val bundle = Bundle()
        bundle.putParcelable("login_origin", AuthOrigin.NORMAL)
        deepLinkManager.navigate("login_identifier", bundle)
    }
}
