/*
 * Stores the recommendations fetched for a home filter in the UI state, then reports the light
 * products among them to tracking, with the widget id from the filter passed in and the
 * recommendation id from the content.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.home.BLGHomeContentWidget
import elsavia.network.models.home.BLGHomeFilter
import elsavia.network.models.product.BLGProductLight

import com.elsavia.core.models.ApiState
import com.elsavia.data.repo.tracking.ProductPushType
import com.elsavia.data.tracking.Page

internal class FetchFilterContentUpdate(
    private val model: HomePageViewModel,
    private val content: BLGHomeContentWidget,
    private val homeFilter: BLGHomeFilter,
) {
    fun run() {
        model._uiState.value = model._uiState.value.copy(
            recommendationsState = ApiState.IDLE,
            recommendations = content,
        )
        // The push type depends on the filter that is selected once the content is in place
        model.trackingRepo.trackPushProducts(
            Page.HOME,
            blgProducts = content.recommendations.filterIsInstance<BLGProductLight>(),
            pushType = if (model._uiState.value.selectedFilter?.sourceId.equals(
                    "early_birds",
                    ignoreCase = true
                )
            ) {
                // Only a sourceId equal to "early_birds", ignoring case, picks this; a null filter
                // or any other id gives the other type.
                ProductPushType.EARLY_BIRDS
            } else {
                ProductPushType.FRED_HOPPER
            },
            widgetId = homeFilter.widgetId,
            recommendationId = content.sourceId,
        )
    }
}
