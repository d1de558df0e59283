package com.elsavia.ui.account.details.address

import com.elsavia.data.models.user.rcu.AccountUserAddress
import com.elsavia.data.models.user.rcu.UserAccountAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Set favorite address to true and set the other addresses to false.
 */
suspend fun setFavoriteProfileAddress(
    isPro: Boolean,
    model: ProfileAddressViewModel,
    address: UserAccountAddress
) {
    // Pro accounts resend every delivery address with exactly one flagged default; other accounts
    // send only the chosen address.
    if (isPro) {
        // This mutates the address objects already held in the UI state before they are converted.
        // A null list sends nothing.
        val addressList = model._uiState.value.deliveryAddressList?.map { oneItem ->
            oneItem.isDefault = false
            if (oneItem.id == address.id) {
                oneItem.isDefault = true
            }
            AccountUserAddress.fromUserAccountAddress(oneItem)
        }
        // pro user, batch update existing delivery addresses
        addressList?.let {
            model.userRepo.updateProUserAddresses(it)
        }
    } else {
        // update favorite address of perso user
        address.isDefault = true
        // The flags on this account's other addresses are left unchanged here.
        model.userRepo.updateUserAddress(AccountUserAddress.fromUserAccountAddress(address))
    }

    // reload profile

    val newUserProfile = model.userRepo.fetchProfile()

    // The state is written on Main. A null profile leaves the address list null, and the default
    // address is listed first.
    withContext(Dispatchers.Main) {
        // refresh Addresses list

        model._uiState.value = model._uiState.value.copy(
            deliveryAddressList = newUserProfile?.deliveryAddresses()
                ?.sortedByDescending { it.isDefault }
        )
        // add profile to MfaUiState
        model._mfaUiState.value = model._mfaUiState.value.copy(
            profile = newUserProfile
        )
    }
}
