/*
 * Opens or closes the forced insurance popin whenever a forced display is pending and not skipped.
 * Unlike the AppleCare and installation paths, it does not require product data: a missing product
 * or missing services give an empty insurance list.
 */
package com.elsavia.ui.article.productsheet

import androidx.navigation.NavHostController

fun ProductSheetFragment.productSheetInsuranceNavigation(
    state: ProductSheetUiState,
    navigationController: NavHostController
) {
    state.insuranceServicesForcedDisplay?.let { forcedDisplay ->
        if (!forcedDisplay.skip) {
            if (!state.isInsurancePopinCurrentlyDisplayed) {
                viewModel.updatePopinInsuranceDisplayState(true)
                insuranceViewModel.init(
                    insurancesList = state.product?.insuranceServices ?: emptyList(),
                    selectedPlan = null,
                    isAddToCart = true,
                    isForcedDisplay = true
                )
                navigationController.navigate(ProductSheetFragment.ProductSheetRoute.PRODUCT_INSURANCE.route)
            } else {
                viewModel.updatePopinInsuranceDisplayState(false)
                // A null insurance means no plan was chosen while the cart add was in progress.
                onInsurancePopinDismissed(
                    insurance = null,
                    wasAddingToCart = true,
                    navigationController = navigationController
                )
            }
        }
    }
}
