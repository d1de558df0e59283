/*
 * Immutable state for the forgotten-password screen: request status, phone-or-email choice,
 * entered values with validity flags, and optional dialog or toast data.
 */
package com.elsavia.ui.account.login.password.forgot

import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.CountryModel
import fr.elsavia.designsystem.toaster.ToastData

/**
 * Every property has a default, so PasswordForgottenUiState() starts idle, with nothing entered
 * and both validity flags false.
 */
data class PasswordForgottenUiState(
    val apiState: ApiState = ApiState.IDLE,
    val origin: AuthOrigin? = null,
    val isPhoneInput: Boolean = false,
    val countryList: List<CountryModel>? = null,
    val phoneCountry: String? = null,
    val phoneNumber: String? = null,
    val isPhoneValid: Boolean = false,
    val email: String? = null,
    val isEmailValid: Boolean = false,
    val alertDialogData: AlertDialogData? = null,
    val toastData: ToastData? = null,
)
