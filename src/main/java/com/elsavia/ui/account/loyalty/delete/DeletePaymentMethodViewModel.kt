/*
 * Drives the screen that removes a loyalty renewal payment card, publishing one
 * DeletePaymentMethodUiState that each action replaces with a copy. initialize must run before
 * removePaymentCard, which reads the uid and subscription type from the profile and payment method
 * that initialize stores. A removal sets LOADING, then either navigates to the loyalty destination
 * with a deletion flag or sets ERROR with a short error toast, which closeToast clears.
 */
package com.elsavia.ui.account.loyalty.delete

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.network.models.account.BLGPaymentMethod
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.launchApiRequest
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeletePaymentMethodViewModel : ViewModel(), KoinComponent {
    private val userRepo: UserRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()

    /**
     * This mutable flow is private, so callers only observe it through uiState and every change
     * goes through this class's methods.
     */
    private val _uiState = MutableStateFlow(DeletePaymentMethodUiState())
    val uiState: StateFlow<DeletePaymentMethodUiState> = _uiState


    fun initialize(paymentMethod: BLGPaymentMethod) {
        _uiState.value = _uiState.value.copy(
            profile = userRepo.profile,
            paymentMethod = paymentMethod
        )
    }

    fun removePaymentCard() {
        // Works on a snapshot of the state taken at call time, so profile and paymentMethod below
        // are read from that snapshot and not re-read later.
        with(_uiState.value) {
            viewModelScope.launchApiRequest("removePaymentCard", {
                this@DeletePaymentMethodViewModel._uiState.value = _uiState.value.copy(
                    apiState = ApiState.ERROR, toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        messageId = R.string.my_club_screen_load_error,
                    )
                )
            }) {
                // If the uid or the subscription type is null, no request is made and the state
                // stays unchanged, with no loading or error shown.
                profile?.uid?.let { uid ->
                    paymentMethod?.subscriptionType?.let { subscriptionType ->
                        // Loading state is derived from the state captured when the removal started
                        this@DeletePaymentMethodViewModel._uiState.value =
                            copy(apiState = ApiState.LOADING)
                        val success = userRepo.removeRenewalCard(
                            uid,
                            subscriptionType
                        )
                        // Success leaves the state at LOADING and moves to the loyalty screen with
                        // payment_method_deleted set to true.
                        if (success) {
                            withContext(Dispatchers.Main) {
                                deepLinkManager.navigate(
                                    "loyalty", bundleOf(Pair("payment_method_deleted", true))
                                )
                            }
                        } else {
                            // The failure path re-reads the current state instead of the snapshot,
                            // so only apiState and toastData change.
                            withContext(Dispatchers.Main) {
                                this@DeletePaymentMethodViewModel._uiState.value =
                                    _uiState.value.copy(
                                        apiState = ApiState.ERROR, toastData = ToastData(
                                            type = ToastType.Error,
                                            duration = ToastDuration.Short,
                                            messageId = R.string.my_club_screen_load_error,
                                        )
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    fun closeToast() {
        _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, toastData = null)
    }
}
