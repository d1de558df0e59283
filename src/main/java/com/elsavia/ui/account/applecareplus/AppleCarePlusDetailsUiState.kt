/*
 * Screen state holding a load status, the contract list, and an optional empty-state URL and terms
 * text; it defaults to loading with no contracts.
 */
package com.elsavia.ui.account.applecareplus

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.loyalty.InsuranceContract

data class AppleCarePlusDetailsUiState(
    val apiState: ApiState = ApiState.LOADING,
    val contracts: List<InsuranceContract> = emptyList(),
    val emptyStateUrl: String? = null,
    val generalTermsAndConditions: String? = null,
)
