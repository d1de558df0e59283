/*
 * Immutable screen state for entering a login or registration identifier: a phone number with its
 * country or an email address, each with its own validity flag, plus credential-manager values,
 * the social login provider and one-off signals for going back, errors, dialogs and redirection.
 */
package com.elsavia.ui.account.login.identifier

import android.os.Bundle
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.CountryModel

/**
 * Every field has a default, so IdentifierUiState() is the starting state: apiState LOADING,
 * nullable fields null, and flags false except isBConnectEnabled, which is true.
 */
data class IdentifierUiState(
    val apiState: ApiState = ApiState.LOADING,
    val origin: AuthOrigin? = null,
    val isPhoneInput: Boolean = false,
    val legalMentions: String? = null,
    val countryList: List<CountryModel>? = null,
    val phoneCountryModel: CountryModel? = null,
    val phoneNumber: String? = null,
    val isPhoneValid: Boolean = false,
    val email: String? = null,
    val isEmailValid: Boolean = false,
    val showCountryPicker: Boolean = false,
    val isValidating: Boolean = false,
    val credentialManagerUserId: String? = null,
    val credentialManagerPassword: String? = null,
    val shouldBack: Boolean = false,
    val errorMessage: String? = null,
    val alertDialogData: AlertDialogData? = null,
    val isRegisterMode: Boolean = false,
    val redirectionParams: Bundle? = null,
    val redirectionPath: String? = null,
    val isBConnectEnabled: Boolean = true,
    val socialLoginProvider: String? = null,
)
