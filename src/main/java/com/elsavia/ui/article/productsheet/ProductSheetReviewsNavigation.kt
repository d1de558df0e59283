/*
 * Opens the reviews screen when the anchor equals "Avis-clients" and a product is loaded.
 */
package com.elsavia.ui.article.productsheet

import androidx.navigation.NavHostController

fun ProductSheetFragment.productSheetReviewsNavigation(
    state: ProductSheetUiState,
    navigationController: NavHostController
) {
    val product = state.product
    if (anchor == "Avis-clients" && product != null) {
        reviewsViewModel.initialize(product)
        navigationController.navigate(ProductSheetFragment.ProductSheetRoute.PRODUCT_REVIEWS.route)
    }
    // The anchor is cleared in every case, so later calls do not navigate again.
    anchor = null
}
