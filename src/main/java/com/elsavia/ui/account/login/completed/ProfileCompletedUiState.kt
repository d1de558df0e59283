/*
 * Immutable screen state for the profile-completed step, replaced by copy in its view model.
 */
package com.elsavia.ui.account.login.completed

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.user.LoginWorkflow

data class ProfileCompletedUiState(
    val apiState: ApiState = ApiState.IDLE,
    val workflow: LoginWorkflow? = null,
    val hasSignUp: Boolean = false
)
