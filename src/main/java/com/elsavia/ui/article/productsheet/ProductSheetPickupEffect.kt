package com.elsavia.ui.article.productsheet

import com.elsavia.data.tracking.Page

/**
 * Initialize the pickup view model with the lead promise, hide the navigation bar
 * and track the store pickup popin screen.
 */
fun ProductSheetFragment.productSheetPickupEffect(state: ProductSheetUiState) {
    state.leadPromise?.let { leadPromise ->
        pickupViewModel.initialize(leadPromise)
    }
    // Hiding the nav bar and both tracking calls run even without a lead promise.
    viewModel.changeNavBarVisibility(false)
    viewModel.trackScreenView(Page.StorePickUpPopIn)
    viewModel.trackCSQScreen("Page produit - retrait magasin")
}
