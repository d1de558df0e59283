/*
 * Immutable loyalty UI state with separate API states for the main request and for unsubscribing,
 * nullable profile, club, loyalty and payment data, and flags for a toast and two unsubscribe
 * steps.
 */
package com.elsavia.ui.account.loyalty

import elsavia.network.models.account.BLGPaymentMethod

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.user.rcu.UserAccountInfo

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Every field has a default, so LoyaltyUiState() starts with both API states IDLE, all data null
 * and all flags false.
 */
data class LoyaltyUiState(
    val apiState: ApiState = ApiState.IDLE,
    val unsubscribeApiState: ApiState = ApiState.IDLE,
    val profile: UserAccountInfo? = null,
    val clubLoyalty: ClubLoyalty? = null,
    val loyaltyData: LoyaltyData? = null,
    val activeInfinityContractsCount: Int? = null,
    val paymentMethodList: List<BLGPaymentMethod>? = null,
    val isInfinity: Boolean = false,
    val hasSuggestRenew: Boolean = false,
    val toastData: ToastData? = null,
    val showUnsubscribeFirstStep: Boolean = false,
    val showUnsubscribeSecondStep: Boolean = false
)
