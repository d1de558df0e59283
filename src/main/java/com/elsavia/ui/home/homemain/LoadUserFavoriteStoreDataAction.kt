/*
 * Looks up the favorite store code through storeRepo and sets selectedStore in the UI state to the
 * StoreData built from the result.
 */
package com.elsavia.ui.home.homemain

import com.elsavia.core.models.StoreData

internal class LoadUserFavoriteStoreDataAction(
    val favoriteStoreCode: String?,
    private val viewModel: HomePageViewModel
) {
    suspend operator fun invoke() {
        // A null code or one the repo cannot find sets selectedStore to null.
        val favoriteStore = favoriteStoreCode?.let {
            viewModel.storeRepo.findStoreById(favoriteStoreCode)?.let {
                StoreData.from(it)
            }
        }

        viewModel._uiState.value = viewModel._uiState.value.copy(
            selectedStore = favoriteStore
        )
    }
}
