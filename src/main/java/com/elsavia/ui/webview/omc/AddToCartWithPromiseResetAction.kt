/*
 * Sets apiState in the view model's UI state back to IDLE, and copy leaves the other fields
 * unchanged.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.core.models.ApiState

class AddToCartWithPromiseResetAction(private val viewModel: OmcWebViewViewModel) {

    fun execute() {
        viewModel._uiState.value = viewModel._uiState.value.copy(apiState = ApiState.IDLE)
    }
}
