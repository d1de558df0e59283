/*
 * Stores the exclusive offers widget, which may be null, in the view model's UI state and sets its
 * load state to idle.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.home.BLGHomeExclusiveOffersWidget

import com.elsavia.core.models.ApiState

internal class ExclusiveOffersUpdate(
    private val model: HomePageViewModel,
    private val result: BLGHomeExclusiveOffersWidget?,
) {
    fun run() {
        model._uiState.value = model._uiState.value.copy(
            exclusiveOffersContentState = ApiState.IDLE,
            exclusiveOffers = result,
        )
    }
}
