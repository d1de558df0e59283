/*
 * Drives the Club Plus popin by logging screen views and clicks and adding a Club Plus or renewal
 * loyalty program to the cart. It publishes every outcome through one ClubPlusUiState StateFlow.
 * Adding sets LOADING, then success or failure returns to IDLE with a short toast, and only
 * success also sets needBackPressed. closeToast clears the toast afterwards.
 */
package com.elsavia.ui.article.productsheet.clubplus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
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

class ClubPlusViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, since the ViewModel takes no constructor parameters.
     */
    private val cartRepo: CartRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val trackingRepo: UserTrackingRepo by inject()

    private val _uiState = MutableStateFlow(ClubPlusUiState())

    /**
     * Each update replaces the whole value through copy, so untouched fields keep their last
     * values.
     */
    val uiState: StateFlow<ClubPlusUiState> = _uiState

    fun trackScreenView() {
        trackingRepo.trackScreenView(Page.ClubPlusPopin)
    }
    
    /**
     * isRenew chooses the renewal program. The default false adds plain CLUB_PLUS.
     */
    fun addClubPlusToCart(isRenew: Boolean = false) {
        trackingRepo.trackClickNavigation(Page.ClubPlusPopin, "souscription_club", null, null, "club_plus")
        // LOADING is set before the request starts and stays until the success block or the
        // exception block sets IDLE again.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)

        // On failure the exceptionBlock shows an error toast but leaves needBackPressed unchanged,
        // so the popin stays open.
        viewModelScope.launchApiRequest(
            coroutineName = "addClubPlusToCart",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        messageId = R.string.discover_club_plus_error,
                    ),
                )
            },
        ) {
            // For example, isRenew = true sends CLUB_PLUS_RENEW to addFidelityToCart.
            val programLoyalty = if (isRenew) ProgramLoyalty.CLUB_PLUS_RENEW else ProgramLoyalty.CLUB_PLUS
            cartRepo.addFidelityToCart(programLoyalty)
            
            // Success toast is shown and the screen asks to be closed
            withContext(Dispatchers.Main) {
                // This state is written only after addFidelityToCart returns, so a failing call
                // never reaches the success toast.
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    toastData = ToastData(
                        type = ToastType.Success,
                        duration = ToastDuration.Short,
                        messageId = R.string.feedback_added,
                    ),
                    needBackPressed = true,
                )
            }
        }
    }

    /**
     * This also forces IDLE. needBackPressed is not reset, so a pending close request survives
     * dismissing the toast.
     */
    fun closeToast() {
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.IDLE,
            toastData = null,
        )
    }
}
