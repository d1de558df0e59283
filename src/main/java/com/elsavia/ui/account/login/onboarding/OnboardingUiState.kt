/*
 * Immutable onboarding screen state: request status plus the current page index, starting at zero.
 */
package com.elsavia.ui.account.login.onboarding

import com.elsavia.core.models.ApiState

data class OnboardingUiState(
    val apiState: ApiState = ApiState.IDLE,
    val step: Int = 0,
)
