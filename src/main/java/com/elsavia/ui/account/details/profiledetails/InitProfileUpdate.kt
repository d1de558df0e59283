/*
 * Loads a fetched profile and its related billing address, company address and favourite seller
 * into the profile details screen, filling both the main UI state and the MFA state. Both states
 * are rebuilt with copy, so fields not named here keep their previous values. A null profile
 * leaves every profile-derived field null.
 */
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
     * Writes the UI state first, then the MFA state, then calls checkFields and finally
     * findCategoryList.
     */
    fun update() {
        // apiState returns to IDLE and successUpdate to false, clearing any earlier result. The
        // contact phone country code falls back to the login phone's country when the contact
        // phone yields none, so a profile with only a login phone gets the same code in both
        // fields. Status and civility choices are fixed two-entry lists.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            apiState = ApiState.IDLE,
            originalProfile = profile,
            countryList = viewModel.countryUtils.countryList,
            statusList = listOf(
                UserCategory.INDIVIDUAL,
                UserCategory.PROFESSIONAL
            ),
            civilityList = listOf(Gender.MALE, Gender.FEMALE),
            contactPhoneCountryCode = profile?.contactPhoneCountry(
                countryUtils = viewModel.countryUtils,
                phoneUtils = viewModel.phoneUtils
            )?.countryCode
                ?: profile?.loginPhoneCountry(
                    countryUtils = viewModel.countryUtils,
                    phoneUtils = viewModel.phoneUtils
                )?.countryCode,
            contactPhoneNumber = profile?.contactPhoneNumber(),
            contactEmail = profile?.contactEmail(),
            billingAddress = billingAddress,
            companyAddress = companyAddress,
            favoriteSeller = favoriteSeller,
            loginEmail = profile?.loginEmail(),
            loginPhoneCountryCode = profile?.loginPhoneCountry(
                countryUtils = viewModel.countryUtils,
                phoneUtils = viewModel.phoneUtils
            )?.countryCode,
            loginPhoneNumber = profile?.loginPhoneNumber(),
            successUpdate = false,
            fromAddress = fromAddress
        )
        // The MFA section opens read-only; InitMfaReadOnlyUpdate sets it afterwards when the
        // profile may be updated.
        viewModel._mfaUiState.value = viewModel._mfaUiState.value.copy(
            profile = profile?.copy(),
            isReadOnly = true,
            requireMFA = requireMFA
        )
        // Called only once both states already hold the loaded values.
        viewModel.checkFields()
        // Receives the raw profile argument, which may be null.
        viewModel.findCategoryList(profile)
    }
}
