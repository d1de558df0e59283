/*
 * Puts the featured content widget, possibly null, into the view model's UI state and sets that
 * section's load state to idle.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.home.BLGHomeFeaturedContentWidget

import com.elsavia.core.models.ApiState

internal class FeaturedContentUpdate(
    private val model: HomePageViewModel,
    private val widget: BLGHomeFeaturedContentWidget?,
) {
    fun run() {
        model._uiState.value = model._uiState.value.copy(
            featuredContentState = ApiState.IDLE,
            featuredContent = widget,
        )
    }
}
