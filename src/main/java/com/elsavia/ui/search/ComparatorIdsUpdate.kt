/*
 * Replaces the comparator ids in the view model's UI state.
 */
package com.elsavia.ui.search

import kotlinx.coroutines.CoroutineScope

private class ComparatorIdsUpdate(
    private val viewModel: ProductSearchViewModel,
    private val ids: List<String>,
)  {
    operator fun invoke(scope: CoroutineScope) {
        // The copy leaves all other state fields unchanged.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            comparatorIds = ids
        )
    }

}
