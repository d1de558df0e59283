/*
 * Holds the state and actions of a screen listing a user's saved payment cards. One
 * MutableStateFlow of PaymentCardsUiState is exposed read-only, and each state change replaces it
 * with a modified copy of the current value. initialize loads the cards and the loyalty status
 * together. deletePaymentCard removes the card stored by updatesSelectedCard and then calls
 * initialize again to reload the list. The remaining methods forward tracking and navigation calls
 * to collaborators that Koin injects.
 */
package com.elsavia.ui.account.paymentCards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import elsavia.core.BLGMobileSDK
import elsavia.network.models.payment.BLGPaymentCard

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.isClubPlus
import com.elsavia.data.models.bff.isInfinity
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest

import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class PaymentCardsViewModel : ViewModel(), KoinComponent {
    /**
     * Koin resolves these lazily through inject(), so each dependency is looked up on its first
     * use.
     */
    private val deepLinkManager: DeepLinkManager by inject()
    private val userRepo: UserRepo by inject()
    private val kmm: BLGMobileSDK by inject()
    private val trackingRepo: UserTrackingRepo by inject()

    private val _uiState = MutableStateFlow(PaymentCardsUiState())
    /**
     * Exposed as StateFlow so callers can observe the state but cannot assign it.
     */
    val uiState: StateFlow<PaymentCardsUiState> = _uiState


    fun initialize() {
        // LOADING is set before the request starts. A failure that reaches exceptionBlock turns it
        // into ERROR, and success turns it into IDLE.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)

        viewModelScope.launchApiRequest(
            coroutineName = "fetch payment cards",
            exceptionBlock = { error ->
                Timber.e(error, "failed to get user payment cards")
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)

            }
        ) {
            // The card list passes through checkResult before use. An exception raised in this
            // block skips the loyalty lookup and the state update below.
            val cards = kmm.paymentRepository.getCustomerPaymentCards().checkResult()

            // Loyalty failures are caught here so the cards still show without it. A null loyalty
            // makes both isInfinity and isClubPlus false.
            val loyalty: ClubLoyalty? = try {
                userRepo.getUserLoyalty()
            } catch(e: Exception) {
                Timber.e(e, "failed to get user loyalty")
                null
            }

            // The final state update runs on the Main dispatcher.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    loyalty = loyalty,
                    isInfinity = loyalty?.isInfinity == true,
                    isClubPlus = loyalty?.isClubPlus == true,
                    paymentCards = cards,
                    apiState = ApiState.IDLE
                )
            }
        }
    }

    fun deletePaymentCard() {
        // Does nothing, not even tracking, when no card has been selected.
        _uiState.value.selectedCard?.let { selectedCard ->
            trackingRepo.trackClickNavigation(
                source = Page.AccountHome(),
                clickName = "supprimer_mon_moyen_de_paiement",
                label = "pop_in_supprimer_mon_moyen_de_paiement",
                action = "clic_valider"
            )

            // Uses deleteCardApiState rather than apiState, so the list's own loading state is
            // untouched until the reload.
            _uiState.value = _uiState.value.copy(deleteCardApiState = ApiState.LOADING)

            viewModelScope.launchApiRequest(
                coroutineName = "delete payment card",
                exceptionBlock = {
                    Timber.e(it, "failed to delete user payment card")

                    _uiState.value = _uiState.value.copy(
                        selectedCard = null,
                        deleteCardApiState = ApiState.ERROR,
                        toastData = ToastData(
                            ToastType.Error,
                            messageId = R.string.payment_delete_card_message_error
                        )
                    )
                }
            ) {
                // The selected card's id is captured in this closure, so clearing selectedCard
                // later does not change the request.
                val isSuccess = kmm.paymentRepository
                    .removeCustomerPaymentCard(paymentCardId = selectedCard.id).checkResult()

                // A false result is handled like a thrown error: selection cleared, error toast
                // set, and the dialog visibility left as it was.
                if (!isSuccess) {
                    Timber.e("failed to delete user payment card")
                    _uiState.value = _uiState.value.copy(
                        selectedCard = null,
                        deleteCardApiState = ApiState.ERROR,
                        toastData = ToastData(
                            ToastType.Error,
                            messageId = R.string.payment_delete_card_message_error
                        )
                    )
                } else {
                    // On success the dialog is closed along with clearing the selection and
                    // posting a success toast.
                    withContext(Dispatchers.Main) {
                        _uiState.value = _uiState.value.copy(
                            selectedCard = null,
                            showDeleteConfirmationDialog = false,
                            deleteCardApiState = ApiState.IDLE,
                            toastData = ToastData(
                                ToastType.Success,
                                messageId = R.string.payment_delete_card_message_success
                            )
                        )
                    }

                    // Reloads cards and loyalty so the deleted card drops out of the list, and
                    // sets apiState back to LOADING meanwhile.
                    initialize()
                }
            }
        }
    }

    /**
     * errorStatus defaults to false, so the plain call reports a normal view.
     */
    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(
            page = Page.PaymentCards(),
            errorStatus = errorStatus
        )
    }

    fun trackPopinView() {
        trackingRepo.trackScreenView(
            page = Page.DeleteCardPopin(),
        )
    }

    fun goToLoyalty() {
        deepLinkManager.navigate("loyalty")
    }

    fun goToInfinity() {
        deepLinkManager.navigate("infinity")
    }

    /**
     * Only toggles visibility; the card to delete is set separately through updatesSelectedCard.
     */
    fun showDeleteConfirmationDialog(show: Boolean) {
        _uiState.value = _uiState.value.copy(showDeleteConfirmationDialog = show)
    }

    /**
     * Must be called before deletePaymentCard, which reads this selection.
     */
    fun updatesSelectedCard(card: BLGPaymentCard) {
        _uiState.value = _uiState.value.copy(selectedCard = card)
    }

    /**
     * Removes the pending toast. Each delete outcome sets a new one.
     */
    fun clearToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }

}
