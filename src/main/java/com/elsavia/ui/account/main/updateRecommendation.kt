/*
 * Stores the new recommendations in the UI state and resets apiState to IDLE, while copy leaves
 * every other field unchanged.
 */
package com.elsavia.ui.account.main

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.product.reco.Recommendations

internal suspend fun AccountViewModel.updateRecommendation(recommendations: Recommendations) {
    _uiState.value = _uiState.value.copy(
        apiState = ApiState.IDLE,
        recommendations = recommendations,
    )
}
