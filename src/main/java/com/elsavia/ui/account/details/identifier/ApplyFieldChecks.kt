/*
 * Copies form validation results into the profile UI state, changing only the four validity flags
 * and the save flag while keeping every other field.
 */
package com.elsavia.ui.account.details.identifier

internal fun applyFieldChecks(
    viewModel: ProfileIdentifierViewModel,
    hasChanged: Boolean,
    isValid: Boolean,
    isContactPhoneValid: Boolean,
    isContactEmailValid: Boolean,
    isLoginEmailValid: Boolean,
    isLoginPhoneValid: Boolean
) {
    // Saving needs both an edit and a valid form: hasChanged=true with isValid=false gives
    // canSaveChanges=false.
    viewModel._uiState.value = viewModel._uiState.value.copy(
        contactPhoneValid = isContactPhoneValid,
        contactEmailValid = isContactEmailValid,
        canSaveChanges = hasChanged && isValid,
        loginEmailValid = isLoginEmailValid,
        loginPhoneValid = isLoginPhoneValid
    )
}
