package com.elsavia.ui.home.homemain

import com.elsavia.core.models.ApiState
import com.elsavia.data.usecase.GetHomeHeaderUseCase

internal class HeaderCarouselUpdate(
    private val model: HomePageViewModel,
    private val header: GetHomeHeaderUseCase.UiHomeHeader?,
) {
    /**
     * A null header gives an empty list; new purchases are flagged only when orders are
     * non-empty.
     */
    fun run() {
        model._uiState.value = model._uiState.value.copy(
            headerCarouselContentState = ApiState.IDLE,
            headerCarouselItems = header?.items.orEmpty(),
            hasNewPurchases = !header?.orders.isNullOrEmpty(),
        )
    }
}
