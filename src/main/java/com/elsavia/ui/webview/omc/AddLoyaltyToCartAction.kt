/*
 * Navigates to the cart the first time it runs; the view model flag then blocks every later run.
 */
package com.elsavia.ui.webview.omc

class AddLoyaltyToCartAction(private val viewModel: OmcWebViewViewModel) {

    fun execute() {
        if (!viewModel.isLoyaltyProgramAdded) {
            viewModel.isLoyaltyProgramAdded = true // evite de faire 2 fois l'action
            viewModel.deepLinkManager.navigate("cart")
        }
    }
}
