/*
 * Requests back navigation from the host activity when the state asks for it, except in the cart.
 */
package com.elsavia.ui.webview.omc

private fun performBackIfNeeded(state: OmcWebViewUiState, fragment: OmcWebViewFragment) {
    if (state.shouldBack && !state.isCart) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
