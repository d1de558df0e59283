/*
 * Switches on the native Google progress indicator and leaves all other identifier state
 * unchanged.
 */
package com.elsavia.ui.account.login.identifier

class ResetIdentifierStateAction(
    private val model: IdentifierViewModel,
) {
    fun run() {
        model._uiState.value = model._uiState.value.copy(
            showNativeGoogleProgressIndicator = true
        )
    }
}
