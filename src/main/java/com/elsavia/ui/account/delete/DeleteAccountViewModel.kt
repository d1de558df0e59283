/*
 * Holds the account-deletion screen state as a StateFlow that only this class writes.
 * sendDeleteAccountEmail moves apiState to LOADING, then to IDLE with isDeletionRequestSended set
 * on success, or to ERROR if the request fails. trackScreenView separately reports views of the
 * deletion page.
 */
package com.elsavia.ui.account.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elsavia.core.models.ApiState
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class DeleteAccountViewModel : ViewModel(), KoinComponent {

    /**
     * Private mutable backing flow; callers read it through the read-only uiState, and every
     * change goes through copy so the other fields are kept.
     */
    private val _uiState = MutableStateFlow(DeleteAccountUiState())
    val uiState: StateFlow<DeleteAccountUiState> = _uiState
    private val tracking: UserTrackingRepo by inject()
    private val userRepo: UserRepo by inject()

    fun sendDeleteAccountEmail() {
        // nothing is sent without a profile contact email
        userRepo.profile?.contactEmail() ?: return

        // Set synchronously before the coroutine starts, so the UI shows loading as soon as the
        // request begins.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            "sendDeleteAccountEmail",
            exceptionBlock = {
                Timber.e("fail to send deletion request", it)
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            }
        ) {
            userRepo.sendDeleteAccountEmail()
            // Reached only after the repo call returns; the success state is written on
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, isDeletionRequestSended = true)
            }
        }
    }

    /**
     * Tracks a screen view of the account deletion page.
     */
    fun trackScreenView(errorStatus: Boolean = false) {
        tracking.trackScreenView(Page.AccountDelete(), errorStatus = errorStatus)
    }
}
