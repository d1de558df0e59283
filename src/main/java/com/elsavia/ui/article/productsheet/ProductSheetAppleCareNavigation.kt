/*
 * Opens or closes the forced AppleCare+ popin from the product sheet state. It acts only when a
 * forced display is pending and not skipped, and only when the product has AppleCare+ services.
 */
package com.elsavia.ui.article.productsheet

import androidx.navigation.NavHostController

fun ProductSheetFragment.productSheetAppleCareNavigation(
    state: ProductSheetUiState,
    navigationController: NavHostController
) {
    state.appleCarePlusForcedDisplay?.let { forcedDisplay ->
        if (!forcedDisplay.skip) {
            state.product?.appleCarePlusServices?.let { appleCarePlusServices ->
                if (!state.isAppleCarePopinCurrentlyDisplayed) {
                    viewModel.updatePopinAppleCareDisplayState(true)
                    // The popin starts with no service selected, as part of an add-to-cart flow.
                    appleCarePlusViewModel.init(
                        services = appleCarePlusServices,
                        selected = null,
                        isAddToCart = true,
                        isForcedDisplay = true
                    )
                    navigationController.navigate(ProductSheetFragment.ProductSheetRoute.APPLE_CARE_PLUS.route)
                } else {
                    // The closing branch clears the flag, closes the dialog in the view model,
                    // then pops the route.
                    viewModel.updatePopinAppleCareDisplayState(false)
                    viewModel.closeAppleCareDialog()
                    navigationController.navigateUp()
                }
            }
        }
    }
}
