/*
 * Holds everything the profile-details screen shows and edits as one immutable value: the loaded
 * profile and its option lists, editable contact and login fields with their validity flags,
 * addresses, the favorite seller, and picker and toast state. Every property is a val, so a change
 * means building a new instance with the data class copy function. Data-class equality compares
 * all fields, so any copy that changes one counts as a new state.
 */
package com.elsavia.ui.account.details.profiledetails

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
 * The defaults form the starting state: the main load is LOADING and no update is running, each
 * validity flag is true, saving is off while updating is on, and every list, profile and address
 * field is null.
 */
data class ProfileDetailsUiState(
    val apiState: ApiState = ApiState.LOADING,
    val updateProfileApiState: ApiState = ApiState.IDLE,

    val originalProfile: UserAccountInfo? = null,
    val countryList: List<CountryModel>? = null,
    val statusList: List<UserCategory>? = null,
    val civilityList:  List<Gender>? = null,
    val categoryList: List<CompanyFieldValue>? = null,
    val availableCategoryList: List<CompanyFieldValue>? = null,
    val functionList: List<CompanyFunction>? = null,
    val cityList: List<BLGCity>? = null,

    val showBirthdayDatePicker: Boolean = false, // show the birthday date picker

    val canBeUpdated: Boolean = true,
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
    val hideKeyboard: Boolean = false,

    val loginEmail: String? = null,
    val loginEmailValid: Boolean = true,
    val loginPhoneCountryCode: String? = null,
    val loginPhoneNumber: String? = null,
    val loginPhoneValid: Boolean = true,
    val countryPickerState: CountryPickerState? = null,
    val itemPickerState: ItemPickerState? = null,
    val successUpdate: Boolean = false,
    val fromAddress: Boolean = false,
)
