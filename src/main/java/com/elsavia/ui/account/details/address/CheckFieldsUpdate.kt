/*
 * Writes phone validity and the save flag into the view model's UI state; saving is allowed only
 * when the form has both changed and is valid.
 */
package com.elsavia.ui.account.details.address

/**
 * 'checkFields' state update extraction.
 */
internal class CheckFieldsUpdate(
    private val viewModel: ProfileAddressViewModel,
    private val hasChanged: Boolean,
    private val isValid: Boolean,
    private val isPhoneValid: Boolean,
) {

    fun update() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            phoneValid = isPhoneValid,
            canSaveChanges = hasChanged && isValid
        )
    }
}
