/*
 * Makes the MFA state updatable and sets its read-only flag from the caller.
 */
package com.elsavia.ui.account.details.identifier

internal fun applyReadOnly(viewModel: ProfileIdentifierViewModel, readOnly: Boolean) {
    viewModel._mfaUiState.value =
        viewModel._mfaUiState.value.copy(
            allowUpdate = true,
            isReadOnly = readOnly
        )
}
