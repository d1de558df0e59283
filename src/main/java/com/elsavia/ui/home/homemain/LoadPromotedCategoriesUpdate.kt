/*
 * Puts the given promoted-categories widget, which may be null, into the view model's UI state and
 * sets promotedCategoriesState to IDLE.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.home.BLGPromotedCategoriesWidget
import com.elsavia.core.models.ApiState

internal class LoadPromotedCategoriesUpdate(
    private val viewModel: HomePageViewModel,
    private val promotedCategories: BLGPromotedCategoriesWidget?
) {
    operator fun invoke() {
        // A null widget overwrites any earlier one.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            promotedCategoriesState = ApiState.IDLE,
            promotedCategories = promotedCategories
        )
    }
}
