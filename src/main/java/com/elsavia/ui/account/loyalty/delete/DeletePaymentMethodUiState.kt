/*
 * Holds the delete-payment-method screen's state: the request status, the user profile, the card
 * being removed and an optional toast to show.
 */
package com.elsavia.ui.account.loyalty.delete

import elsavia.network.models.account.BLGPaymentMethod
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.user.rcu.UserAccountInfo
import fr.elsavia.designsystem.toaster.ToastData

data class DeletePaymentMethodUiState(
    val apiState: ApiState = ApiState.IDLE,
    val profile: UserAccountInfo? = null,
    val paymentMethod: BLGPaymentMethod? = null,
    val toastData: ToastData? = null,
)
