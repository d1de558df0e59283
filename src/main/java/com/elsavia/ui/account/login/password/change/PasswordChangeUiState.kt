/*
 * Immutable state for changing a password: the user name, the current, new and confirmation
 * passwords, the new password's strength and validity, and optional dialog and toast data.
 */
package com.elsavia.ui.account.login.password.change

import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import fr.elsavia.designsystem.toaster.ToastData

/**
 * Starts IDLE with strength 0.
 */
data class PasswordChangeUiState(
    val apiState: ApiState = ApiState.IDLE,

    val userName: String? = null,

    val currentPassword: String? = null,

    val newPassword: String? = null,
    val newPasswordStrength: Int = 0,
    val isNewPasswordValid: Boolean = false,

    val confirmPassword: String? = null,

    val alertDialogData: AlertDialogData? = null,
    val toastData: ToastData? = null,
)
