/*
 * Saves the chosen store's siteId as the user's favorite through userRepo, and leaves the UI state
 * unchanged.
 */
package com.elsavia.ui.home.homemain

import com.elsavia.core.models.StoreData

internal class SelectStoreAction(
    private val store: StoreData,
    private val viewModel: HomePageViewModel
) {
    suspend operator fun invoke() {
        viewModel.userRepo.setFavoriteStore(store.store.siteId)
    }
}
