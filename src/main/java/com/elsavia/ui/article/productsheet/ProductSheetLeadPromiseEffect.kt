/*
 * Passes any lead promise to the delivery view model and always hides the navigation bar.
 */
package com.elsavia.ui.article.productsheet

fun ProductSheetFragment.productSheetLeadPromiseEffect(state: ProductSheetUiState) {
    state.leadPromise?.let { leadPromise ->
        deliveryViewModel.initialize(leadPromise)
    }
    viewModel.changeNavBarVisibility(false)
}
