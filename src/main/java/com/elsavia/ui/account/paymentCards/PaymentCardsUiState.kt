/*
 * Carries immutable state for payment cards: request status, loyalty data and flags, the card
 * list, a selected card, a delete dialog with its request status, and a toast.
 */
package com.elsavia.ui.account.paymentCards

import elsavia.network.models.payment.BLGPaymentCard
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.bff.ClubLoyalty
import fr.elsavia.designsystem.toaster.ToastData

/**
 * The defaults give an idle start: both ApiState values IDLE, cards null rather than empty, no
 * dialog, no toast.
 */
data class PaymentCardsUiState(
    val apiState: ApiState = ApiState.IDLE,
    val loyalty: ClubLoyalty? = null,
    val isInfinity: Boolean = false,
    val isClubPlus: Boolean = false,
    val paymentCards: List<BLGPaymentCard>? = null,
    val selectedCard: BLGPaymentCard? = null,
    val showDeleteConfirmationDialog: Boolean = false,
    val deleteCardApiState: ApiState = ApiState.IDLE,
    val toastData: ToastData? = null
)
