/*
 * Rebuilds both screen states from a loaded account.
 */
package com.elsavia.ui.account.details.identifier

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.UserCategory

internal fun applyProfile(
    viewModel: ProfileIdentifierViewModel,
    profile: UserAccountInfo?,
    isMFAActivate: Boolean
) {
    // A new state is built instead of copied, so earlier edits, validity flags and API state
    // reset. With a null profile, every profile-derived field is null but the civility, status and
    // country lists are still filled. If the contact phone yields no country code, the login
    // phone's country code is used instead.
    viewModel._uiState.value = ProfileIdentifierUiState(
        apiState = ApiState.IDLE,
        originalProfile = profile,
        civilityList = listOf(Gender.MALE, Gender.FEMALE),
        statusList = listOf(UserCategory.INDIVIDUAL, UserCategory.PROFESSIONAL),
        countryList = viewModel.countryUtils.countryList,
        contactPhoneCountryCode = profile?.contactPhoneCountry(
            viewModel.countryUtils,
            viewModel.phoneUtils
        )?.countryCode
            ?: profile?.loginPhoneCountry(viewModel.countryUtils, viewModel.phoneUtils)?.countryCode,
        contactPhoneNumber = profile?.contactPhoneNumber(),
        contactEmail = profile?.contactEmail(),
        loginEmail = profile?.loginEmail(),
        loginPhoneCountryCode = profile?.loginPhoneCountry(
            viewModel.countryUtils,
            viewModel.phoneUtils
        )?.countryCode,
        loginPhoneNumber = profile?.loginPhoneNumber()
    )

    // The MFA state always starts locked here: no updates and read-only. Only requireMFA comes
    // from the caller.
    viewModel._mfaUiState.value = viewModel._mfaUiState.value.copy(
        profile = profile?.copy(),
        allowUpdate = false,
        isReadOnly = true,
        requireMFA = isMFAActivate,
    )
}
