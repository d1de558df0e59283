package com.elsavia.ui.account.details.identifier

import com.elsavia.data.utils.SecureUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the new password to the UI state.
 *
 * @param password The new password to apply.
 * @param currentState The current password state.
 */
internal suspend fun ProfileIdentifierViewModel.applyNewPassword(password: String, currentState: PasswordState) {
    val strength = SecureUtils.checkPasswordStrength(password)
    // Both conditions are required. For example, ten characters with strength 1 stays invalid.
    val isValid = password.length >= 8 && strength >= 2
    
    // Strength is computed on the caller's context. Only the state write moves to the main
    // dispatcher.
    withContext(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            passwordState = currentState.copy(
                newPassword = password,
                newPasswordStrength = strength,
                isNewPasswordValid = isValid
            )
        )
    }
}
