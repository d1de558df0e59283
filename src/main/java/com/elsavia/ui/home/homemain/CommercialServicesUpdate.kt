/*
 * Stores the commercial services widget, which may be null, in the view model's UI state and
 * resets its load state to idle.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.home.BLGHomeCommercialServicesWidget

import com.elsavia.core.models.ApiState

internal class CommercialServicesUpdate(
    private val model: HomePageViewModel,
    private val services: BLGHomeCommercialServicesWidget?,
) {
    fun run() {
        model._uiState.value = model._uiState.value.copy(
            servicesState = ApiState.IDLE,
            services = services,
        )
    }
}
