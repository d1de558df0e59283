/*
 * Changes only the MFA state's read-only flag, keeping every other MFA field as it was.
 */
package com.elsavia.ui.account.details.profiledetails

internal class InitMfaReadOnlyUpdate(
    private val viewModel: ProfileDetailsViewModel,
    private val isReadOnly: Boolean
) {

    fun update() {
        viewModel._mfaUiState.value = viewModel._mfaUiState.value.copy(
            isReadOnly = isReadOnly
        )
    }
}
