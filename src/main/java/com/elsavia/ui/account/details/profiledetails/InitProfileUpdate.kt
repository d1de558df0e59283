package com.elsavia.ui.account.details.profiledetails

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.user.rcu.CompanyAddressInfo
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.UserCategory

internal class InitProfileUpdate(
    private val viewModel: ProfileDetailsViewModel,
    private val profile: UserAccountInfo?,
    private val billingAddress: UserAccountAddress?,
    private val companyAddress: CompanyAddressInfo?,
    private val favoriteSeller: Employee?,
    private val fromAddress: Boolean,
    private val requireMFA: Boolean
) {

    /**
     * Rebuilds both UI states from the loaded data; with a null profile every profile-derived
     * field becomes null.
     */
    fun update() {
        // The contact phone code falls back to the login phone's country when the contact phone
        // yields none.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            state = ApiState.IDLE,
            initProfile = profile,
            countryList = viewModel.countryUtils.countryList,
            categoryList = listOf(
                UserCategory.INDIVIDUAL,
                UserCategory.PROFESSIONAL
            ),
            genderList = listOf(Gender.MALE, Gender.FEMALE),
            selectedContactPhoneCode = profile?.contactPhoneCountry(
                countryUtils = viewModel.countryUtils,
                phoneUtils = viewModel.phoneUtils
            )?.countryCode
                ?: profile?.loginPhoneCountry(
                    countryUtils = viewModel.countryUtils,
                    phoneUtils = viewModel.phoneUtils
                )?.countryCode,
            contactPhone = profile?.contactPhoneNumber(),
            contactEmail = profile?.contactEmail(),
            editedAddress = billingAddress,
            companyAddress = companyAddress,
            elsaviaFavorite = favoriteSeller,
            loginEmail = profile?.loginEmail(),
            loginPhoneCode = profile?.loginPhoneCountry(
                countryUtils = viewModel.countryUtils,
                phoneUtils = viewModel.phoneUtils
            )?.countryCode,
            loginPhone = profile?.loginPhoneNumber(),
            isUpdated = false,
            fromAddress = fromAddress
        )
        // Loading ends here and the MFA section opens read-only, whatever InitMfaReadOnlyUpdate
        // set earlier.
        viewModel._mfaUiState.value = viewModel._mfaUiState.value.copy(
            profile = profile?.copy(),
            isLoading = false,
            isReadOnly = true,
            isMfa = requireMFA
        )
        // Runs after both states are written so validation reads the freshly loaded values.
        viewModel.checkFields()
        viewModel.findCategoryList(profile)
    }
}
