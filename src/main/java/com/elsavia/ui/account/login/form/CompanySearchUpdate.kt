package com.elsavia.ui.account.login.form

import com.elsavia.data.models.user.rcu.SearchCompanyResult

internal class CompanySearchUpdate(
    private val model: CreateAccountViewModel,
    private val searchResult: SearchCompanyResult?,
) {
    // Replaces the company search state with the given results; left as null when there is no search state.
    fun update() {
        // A null result gives null companies and a total of 0.
        model._uiState.value = model._uiState.value.copy(
            companySearchState = model._uiState.value.companySearchState?.copy(
                true,
                false,
                searchResult?.companies,
                0,
                19,
                searchResult?.totalResults ?: 0
            )
        )
    }

}
