package com.elsavia.ui.account.main

import com.elsavia.core.models.ApiState
import com.elsavia.data.usecase.GetHomeHeaderUseCase

/**
 * A null header clears the items; the state is reset to IDLE either way.
 */
internal suspend fun AccountViewModel.updateHeaderCarousel(header: GetHomeHeaderUseCase.UiHomeHeader?) {
    _uiState.value = _uiState.value.copy(
        apiState = ApiState.IDLE,
        headerCarouselItems = header?.items ?: emptyList()
    )
}
