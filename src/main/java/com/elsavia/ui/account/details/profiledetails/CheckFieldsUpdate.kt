/*
 * Pushes one round of validation results into the profile UI state, replacing the four per-field
 * flags and recomputing whether saving is allowed.
 */
package com.elsavia.ui.account.details.profiledetails

internal class CheckFieldsUpdate(
    private val viewModel: ProfileDetailsViewModel,
    private val hasChanged: Boolean,
    private val isValid: Boolean,

    private val isContactPhoneValid: Boolean,
    private val isContactEmailValid: Boolean,
    private val isLoginEmailValid: Boolean,
    private val isLoginPhoneValid: Boolean
) {

    fun update() {
        // Saving needs both a change and validity, so a valid but unchanged form, or a changed
        // invalid one, gets false.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            contactPhoneValid = isContactPhoneValid,
            contactEmailValid = isContactEmailValid,
            loginEmailValid = isLoginEmailValid,
            loginPhoneValid = isLoginPhoneValid,
            canSaveChanges = hasChanged && isValid
        )
    }
}
