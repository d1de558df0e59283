/*
 * Holds the insurance screen's state as one immutable value; recommendedIndex starts at 0, but the
 * view model sets it to -1 when no offered plan is recommended.
 */
package com.elsavia.ui.article.productsheet.insurance

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.InsuranceServicePlan

data class InsuranceUiState(
    val apiState: ApiState = ApiState.IDLE,
    val insurancesList: List<InsuranceServicePlan> = listOf(),
    val selection: InsuranceServicePlan? = null,
    val recommendedIndex: Int = 0,
    val isAddToCart: Boolean = false
)
