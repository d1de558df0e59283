package com.elsavia.ui.account.main

import com.elsavia.core.models.ApiState
import com.elsavia.data.usecase.GetHomeHeaderUseCase

/**
 * A null header clears the items and hides the order carousel; the state is reset to IDLE either
 * way.
 */
internal suspend fun AccountViewModel.updateHeaderCarousel(header: GetHomeHeaderUseCase.UiHomeHeader?) {
    _uiState.value = _uiState.value.copy(
        state = ApiState.IDLE,
        items = header?.items ?: emptyList(),
        orderCarouselVisible = !header?.orders.isNullOrEmpty()
    )
}
