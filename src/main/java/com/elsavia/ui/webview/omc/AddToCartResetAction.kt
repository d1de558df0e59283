/*
 * Sets the view model's UI state back to ApiState.IDLE, and copy keeps every other state field.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.core.models.ApiState

class AddToCartResetAction(private val viewModel: OmcWebViewViewModel) {

    fun execute() {
        viewModel._uiState.value = viewModel._uiState.value.copy(apiState = ApiState.IDLE)
    }
}
