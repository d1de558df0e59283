/*
 * Replaces the company search state with one page of results, marked shown and not loading, with
 * the given index range and the search's total, or 0 without a result.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.models.user.rcu.CompanyInfo
import com.elsavia.data.models.user.rcu.SearchCompanyResult

private fun applySearchMoreResults(
    model: CreateAccountViewModel,
    results: List<CompanyInfo>,
    startIndex: Int,
    endIndex: Int,
    searchResult: SearchCompanyResult?
) {
    // A null companySearchState stays null through ?.copy, so the page is not applied.
    model._uiState.value = model._uiState.value.copy(
        companySearchState = model._uiState.value.companySearchState?.copy(
            show = true,
            isLoading = false,
            companyList = results,
            startIndex = startIndex,
            endIndex = endIndex,
            totalResults = searchResult?.totalResults ?: 0
        )
    )
}
