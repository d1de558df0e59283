/*
 * Writes the given widget into the view model's UI state as newProducts and sets newProductsState
 * to IDLE.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.home.BLGHomeContentWidget
import com.elsavia.core.models.ApiState

internal class LoadNewProductsUpdate(
    private val viewModel: HomePageViewModel,
    private val recommendations: BLGHomeContentWidget
) {
    operator fun invoke() {
        // copy carries every other field over unchanged.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            newProductsState = ApiState.IDLE,
            newProducts = recommendations
        )
    }
}
