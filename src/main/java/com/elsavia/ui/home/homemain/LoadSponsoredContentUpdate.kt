/*
 * Puts the given ads list into the UI state as sponsoredMastHeadContent, with the DSA flag and
 * text read from productRepo at call time.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.home.BLGHomeBrandProductsAds

internal class LoadSponsoredContentUpdate(
    private val viewModel: HomePageViewModel,
    private val sponsoredContent: List<BLGHomeBrandProductsAds>
) {
    operator fun invoke() {
        // No load-state field is touched here.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            sponsoredMastHeadContent = sponsoredContent,
            isSponsoredDSAEnabled = viewModel.productRepo.isSponsoredDSAEnabled(),
            sponsoredDSAText = viewModel.productRepo.getSponsoredDSAText()
        )
    }
}
