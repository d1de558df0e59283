/*
 * Holds one immutable snapshot of the password screen: the identifier and its origin, the typed
 * password with its strength and validity, validation and error state, an optional alert dialog,
 * register-mode confirmation fields and redirection data.
 */
package com.elsavia.ui.account.login.password

import android.os.Bundle
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.tracking.AuthOrigin

/**
 * By default apiState is LOADING, every input is null and every flag is false.
 */
data class PasswordUiState(
    val apiState: ApiState = ApiState.LOADING,
    val identifier: String? = null,
    val origin: AuthOrigin? = null,

    val password: String? = null,
    val passwordStrength: Int? = null,
    val isPasswordValid: Boolean = false,

    val isPhoneIdentifier: Boolean = false,

    val isValidating: Boolean = false,
    val errorMessage: String? = null,

    val alertDialogData: AlertDialogData? = null,

    val isRegisterMode: Boolean = false,
    val passwordConfirm: String? = null,
    val passwordConfirmError: String? = null,

    val redirectionParams: Bundle? = null,
    val redirectionPath: String? = null,

    )
