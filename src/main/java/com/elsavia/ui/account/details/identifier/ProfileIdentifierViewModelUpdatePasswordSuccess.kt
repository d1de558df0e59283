package com.elsavia.ui.account.details.identifier

import com.elsavia.core.R

/**
 * Applies success UI state when password update completes.
 */
internal fun ProfileIdentifierViewModel.updatePasswordSuccess() {
    showAlertDialog(
        context.getString(R.string.modifier_password),
        context.getString(R.string.change_password_success),
        null,
        context.getString(R.string.ok)
    ) {
        // This runs only after the dialog button is pressed, so the fields reset and navigation
        // wait for the user to acknowledge.
        _uiState.value = _uiState.value.copy(
            passwordState = PasswordState() // Reset password fields
        )
        // Back to the account screen after success
        deepLinkManager.navigate("account")
    }
}
