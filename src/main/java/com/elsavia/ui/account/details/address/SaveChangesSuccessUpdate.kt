/*
 * Builds the success state after saving an address. It stops the loading indicator, shows a short
 * toast and asks the screen to go back once the toast ends.
 */
package com.elsavia.ui.account.details.address

import com.elsavia.core.R
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

/**
 * 'saveChanges' new state extraction.
 */
internal class SaveChangesSuccessUpdate(
    private val viewModel: ProfileAddressViewModel,
    private val isNewAddress: Boolean,
) {

    fun update() {
        // The toast carries a string resource id rather than a resolved message, so no context
        // lookup happens here.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            toastData = ToastData(
                type = ToastType.Success,
                duration = ToastDuration.Short,
                messageId = if (isNewAddress) {
                    // A newly created address gets the creation message; any other save gets the
                    // update message.
                    R.string.user_address_create_success
                } else {
                    R.string.user_address_update_success
                }
            ),
            shouldBackOnToastEnd = true,
            isLoading = false
        )
    }
}
