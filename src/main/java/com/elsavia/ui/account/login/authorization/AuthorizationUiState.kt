package com.elsavia.ui.account.login.authorization

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.user.LoginWorkflow
import fr.elsavia.designsystem.toaster.ToastData

/**
 * État UI pour l'écran d'autorisation
 */
data class AuthorizationUiState(
    val apiState: ApiState = ApiState.LOADING,
    val workflow: LoginWorkflow? = null,
    val skipWorkflow: Boolean = false,
    val notificationsEnabled: Boolean = false,
    val geolocationToggleIsChecked: Boolean = false,
    val toastData: ToastData? = null
)
