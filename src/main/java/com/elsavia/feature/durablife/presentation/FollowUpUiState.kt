/*
 * Screen states: Loading until a fetch ends, then Error on failure or Success holding the mapped
 * case detail.
 */
package com.elsavia.feature.durablife.presentation

import com.elsavia.feature.durablife.modelui.entities.SupportCaseDetailUi

sealed class FollowUpUiState {

    data object Loading : FollowUpUiState()

    data object Error : FollowUpUiState()

    open class Success(
        val supportCaseDetail: SupportCaseDetailUi
    ) : FollowUpUiState()

}
