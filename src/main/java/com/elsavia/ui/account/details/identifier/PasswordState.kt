/*
 * Immutable form state for a password change, with the identifier, name, the three password
 * entries, strength and validity, plus an optional dialog and toast.
 */
package com.elsavia.ui.account.details.identifier

import com.elsavia.core.ui.compose.designsystem.AlertDialogData

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Every field defaults to null or false, so the default instance is an empty, invalid form with no
 * dialog or toast shown.
 */
data class PasswordState(
    val identifier: String? = null,
    val userName: String? = null,
    val currentPassword: String? = null,
    val newPassword: String? = null,
    val newPasswordStrength: Int? = null,
    val isNewPasswordValid: Boolean = false,
    val confirmPassword: String? = null,
    val alertDialogData: AlertDialogData? = null,
    val toastData: ToastData? = null
)
