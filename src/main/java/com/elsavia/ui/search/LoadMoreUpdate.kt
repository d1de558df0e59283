/*
 * Applies a completed load-more page by clearing the pending flag and publishing the updated
 * result and items.
 */
package com.elsavia.ui.search

import elsavia.network.models.search.BLGSearchResult
import kotlinx.coroutines.CoroutineScope

private class LoadMoreUpdate(
    private val viewModel: ProductSearchViewModel,
    private val updatedResult: BLGSearchResult,
    private val items: List<Any>,
)  {
    operator fun invoke(scope: CoroutineScope) {
        viewModel.isLoadingMoreContent = false
        // The given items replace the previous list in the state rather than being appended to it.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false, error = null,
            searchResult = updatedResult, items = items
        )
    }

}
