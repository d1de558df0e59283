/*
 * Opens the store picker through the view model when the redirect flag is set.
 */
package com.elsavia.ui.account.main

import androidx.compose.runtime.MutableState

fun redirectToStorePicker(viewModel: AccountViewModel, shouldRedirectToStores: MutableState<Boolean>) {
    if (shouldRedirectToStores.value) {
        viewModel.showStorePicker(true)
        // Resetting the flag turns later calls into no-ops until it is set again.
        shouldRedirectToStores.value = false
    }
}
