package com.elsavia.ui.account.details.address

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.utils.Gender
import timber.log.Timber

/**
 * 'init' state update extraction.
 */
internal class InitProfileUpdate(
    private val viewModel: ProfileAddressViewModel,
    private val profile: UserAccountInfo?,
    private val requireMFA: Boolean,
) {

    fun update() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            apiState = ApiState.IDLE,
            // Addresses
            billingAddress = profile?.billingAddress(),
            deliveryAddressList = profile?.deliveryAddresses()?.sortedByDescending { it.id },
            // Genders
            civilityList = listOf(Gender.MALE, Gender.FEMALE),
            // Countries
            countryList = viewModel.countryUtils.countryList,
            // Others
            loginEmail = profile?.loginEmail()
        )

        // Manage MFA state
        viewModel._mfaUiState.value = viewModel._mfaUiState.value.copy(
            profile = profile,
            requireMFA = requireMFA
        )

        // Profile can be updated when MFA isn't required or is enabled on the account
        if (!requireMFA || viewModel.userRepo.authData?.isMFAEnabled() == true) {
            // Only this branch sets allowUpdate to true, and nothing here resets it. If MFA is
            // required but not enabled, the previous MFA flags stay as they were.
            Timber.d("MFA - Profile is allowed to update")

            val mfaCanUpdateProfile = viewModel._mfaUiState.value.profile?.company?.canBeUpdated() ?: false
            viewModel._mfaUiState.value = viewModel._mfaUiState.value.copy(
                allowUpdate = true,
                isReadOnly = !mfaCanUpdateProfile
            )
        }
    }
}
