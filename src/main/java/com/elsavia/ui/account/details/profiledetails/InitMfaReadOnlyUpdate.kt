package com.elsavia.ui.account.details.profiledetails

internal class InitMfaReadOnlyUpdate(
    private val viewModel: ProfileDetailsViewModel,
    private val isReadOnly: Boolean
) {

    /**
     * Marks MFA as loading; InitProfileUpdate later clears the flag.
     */
    fun update() {
        viewModel._mfaUiState.value = viewModel._mfaUiState.value.copy(
            isLoading = true,
            isReadOnly = isReadOnly
        )
    }
}
