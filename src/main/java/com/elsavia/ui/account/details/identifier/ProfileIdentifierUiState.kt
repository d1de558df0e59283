/*
 * Holds, as one immutable value, the state of the profile identifier screen. This covers the load
 * and save status, the profile as first fetched, the option lists for pickers, the editable
 * contact and login fields with their validity flags, the addresses, and flags for toasts, going
 * back, hiding the keyboard and account deletion.
 */
package com.elsavia.ui.account.details.identifier

import elsavia.network.models.geo.BLGCity

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.user.rcu.CompanyAddressInfo
import com.elsavia.data.models.user.rcu.CompanyFieldValue
import com.elsavia.data.models.user.rcu.CompanyFunction
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.UserCategory

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Every property has a default, so a bare constructor call gives a starting state: apiState
 * LOADING, updateProfileApiState IDLE, every nullable property null, each validity flag true and
 * every other Boolean false. Because it is a data class, copy makes a new state that changes only
 * the named properties, and equals compares all of them.
 */
data class ProfileIdentifierUiState(
    val apiState: ApiState = ApiState.LOADING,
    val updateProfileApiState: ApiState = ApiState.IDLE,
    val originalProfile: UserAccountInfo? = null,
    val countryList: List<CountryModel>? = null,
    val statusList: List<UserCategory>? = null,
    val civilityList: List<Gender>? = null,
    val categoryList: List<CompanyFieldValue>? = null,
    val availableCategoryList: List<CompanyFieldValue>? = null,
    val functionList: List<CompanyFunction>? = null,
    val cityList: List<BLGCity>? = null,
    val showBirthdayDatePicker: Boolean = false,
    val contactPhoneCountryCode: String? = null,
    val contactPhoneNumber: String? = null,
    val contactPhoneValid: Boolean = true,
    val contactEmail: String? = null,
    val contactEmailValid: Boolean = true,
    val billingAddress: UserAccountAddress? = null,
    val companyAddress: CompanyAddressInfo? = null,
    val favoriteSeller: Employee? = null,
    val canSaveChanges: Boolean = false,
    val toastData: ToastData? = null,
    val backRequired: Boolean = false,
    val hideKeyboard: Boolean = false,
    val loginEmail: String? = null,
    val loginEmailValid: Boolean = true,
    val loginPhoneCountryCode: String? = null,
    val loginPhoneNumber: String? = null,
    val loginPhoneValid: Boolean = true,
    val profileActionType: ProfileActionType? = null,
    val countryPickerState: CountryPickerState? = null,
    val passwordState: PasswordState? = null,
    val showDeleteAccountBottomSheet: Boolean = false,
    val isDeletionRequestSended: Boolean = false
)
