/*
 * Holds, as one immutable value, everything the profile address UI reads: load status, billing and
 * delivery addresses, the address being edited beside its original, civility, country and city
 * lists, toast and bottom-sheet flags, and save progress. A change means building a new instance,
 * for example with the data class copy function, which leaves every field not passed unchanged.
 */
package com.elsavia.ui.account.details.address

import elsavia.network.models.geo.BLGCity

import co.jaltalia.identity.sdk.core.models.ProfileAddressType

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.Gender

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Every property has a default, so ProfileAddressUiState() starts in ApiState.LOADING for a new
 * delivery address, with phoneValid true and canSaveChanges false. The nullable lists stay null
 * until set, which is distinct from an empty list. Generated equals compares all properties.
 */
data class ProfileAddressUiState(
    val apiState: ApiState = ApiState.LOADING,
    val billingAddress: UserAccountAddress? = null,
    val deliveryAddressList: List<UserAccountAddress>? = null,
    val toastData: ToastData? = null,
    val shouldBackOnToastEnd: Boolean = false,
    val selectedAddress: UserAccountAddress? = null,
    val civilityList : List<Gender>? = null,
    val originalAddress: UserAccountAddress? = null,
    val address: UserAccountAddress? = null,
    val addressType: ProfileAddressType = ProfileAddressType.delivery,
    val phoneCountryCode: String? = null,
    val countryList: List<CountryModel>? = null,
    val cityList: List<BLGCity>? = null,
    val phoneValid: Boolean = true,
    val canSaveChanges: Boolean = false,
    val hideKeyboard: Boolean = false,
    val isNewAddress: Boolean = true,
    val isFavorite: Boolean = false,
    val currentlySaving: Boolean = false,
    val itemPickerState: ItemPickerState? = null,
    val loginEmail: String? = null,
    val originalProfile: UserAccountInfo? = null,
    val isLoading: Boolean = false,
    val favoriteIdInProgress: Int? = null,
    val showDeleteBottomSheet: Boolean = false
)
