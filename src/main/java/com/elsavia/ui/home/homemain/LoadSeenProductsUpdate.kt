/*
 * Writes the given widget into the view model's UI state as seenProducts and sets
 * seenProductsState to IDLE.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.home.BLGHomeContentWidget
import com.elsavia.core.models.ApiState

internal class LoadSeenProductsUpdate(
    private val viewModel: HomePageViewModel,
    private val recommendations: BLGHomeContentWidget
) {
    operator fun invoke() {
        // Only these two fields change, and copy keeps the rest.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            seenProductsState = ApiState.IDLE,
            seenProducts = recommendations
        )
    }
}
