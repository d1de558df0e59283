/*
 * Opens or closes the forced installation service popin. It acts only for a forced display that is
 * not skipped and a product whose installation dialog content is present. It opens the popin when
 * none is shown and closes it otherwise.
 */
package com.elsavia.ui.article.productsheet

import androidx.navigation.NavHostController

fun ProductSheetFragment.productSheetInstallationNavigation(
    state: ProductSheetUiState,
    navigationController: NavHostController
) {
    state.installationServiceForcedDisplay?.let { forcedDisplay ->
        if (!forcedDisplay.skip) {
            state.product?.installationServiceDialogContent?.let { installationServiceDialogContent ->
                if (!state.isInstallationPopinCurrentlyDisplayed) {
                    viewModel.updatePopinInstallationDisplayState(true)
                    installationServiceViewModel.init(installationServiceDialogContent)
                    navigationController.navigate(ProductSheetFragment.ProductSheetRoute.PRODUCT_INSTALLATION_SERVICE.route)
                } else {
                    viewModel.updatePopinInstallationDisplayState(false)
                    // The dismiss handler does the rest of the closing and the navigation back.
                    onInstallationPopinDismissed(navigationController)
                }
            }
        }
    }
}
