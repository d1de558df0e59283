/*
 * Holds, in one immutable value, everything the password reset screen shows: the phone or email
 * identifier with its validity flag, the code and new password fields, the current step, and
 * optional dialog, toast and error data.
 */
package com.elsavia.ui.account.login.password.reset

import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.CountryModel
import fr.elsavia.designsystem.toaster.ToastData

/**
 * All fields have defaults, so the no-argument constructor gives the start state: IDLE, IDENTIFIER
 * step, no input, zero strength and every flag false. As a data class, copy() changes selected
 * fields.
 */
data class PasswordResetUiState(
    val apiState: ApiState = ApiState.IDLE,
    val userName: String? = null,
    val origin: AuthOrigin? = null,
    val countryList: List<CountryModel>? = null,
    val code: String? = null,
    val newPassword: String? = null,
    val newPasswordStrength: Int = 0,
    val confirmPassword: String? = null,
    val isNewPasswordValid: Boolean = false,
    val alertDialogData: AlertDialogData? = null,
    val toastData: ToastData? = null,
    val isPhoneInput: Boolean = false,
    val phoneCountryModel: CountryModel? = null,
    val phoneNumber: String? = null,
    val isPhoneValid: Boolean = false,
    val email: String? = null,
    val isEmailValid: Boolean = false,
    val errorMessage: String? = null,
    val showCountryPicker: Boolean = false,
    val isValidating: Boolean = false,
    val step: PasswordResetStep = PasswordResetStep.IDENTIFIER,
    val workflow: LoginWorkflow? = null,
)
