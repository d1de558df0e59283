/*
 * Holds the search screen's state: each keystroke stores the query in the shared UI state and may
 * fetch suggestions in the background. A confirmed search saves the term, reloads recent searches
 * and then navigates to the results route. Repository calls run inside launchApiRequest, while
 * every state write is made on the main dispatcher.
 */
package com.elsavia.ui.search.catalog.search

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.elsavia.core.ui.compose.search.BaseSearchViewModel
import com.elsavia.core.ui.compose.search.SearchType
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CatalogSearchViewModel : BaseSearchViewModel() {
    override fun fetchSuggestions(query: String) {
        _uiState.value = _uiState.value.copy(query = query)

        // Queries under two characters never reach the repository: "a" empties the suggestion
        // list, while "ab" starts a request.
        if (query.length >= 2) {
            viewModelScope.launchApiRequest(
                "suggest",
                exceptionBlock = { e -> Timber.w(e, "Failed to fetch suggestions term") }
            ) {
                val suggestions = suggestRepo.suggest(query)
                withContext(Dispatchers.Main) {
                    // Drops stale responses: if "abc" is typed while the "ab" request runs, the
                    // "ab" results are discarded.
                    if (_uiState.value.query == query) _uiState.value = _uiState.value.copy(suggestions = suggestions)
                }
            }
        } else {
            _uiState.value = _uiState.value.copy(suggestions = listOf())
        }
    }

    override fun search(result: String, type: SearchType) {
        super.search(result, type)
        viewModelScope.launchApiRequest(
            "saveSearch",
            exceptionBlock = { e -> Timber.w(e, "Failed to save search term") }
        ) {
            try {
                suggestRepo.saveSearch(result)
                val lastSearches = suggestRepo.fetchLastSearchs()

                withContext(Dispatchers.Main) {
                    // Clearing suggestions here keeps the old dropdown from showing alongside the
                    // refreshed history.
                    _uiState.value = _uiState.value.copy(lastSearches = lastSearches, suggestions = listOf())
                }
            } finally {
                withContext(Dispatchers.Main) {
                    // Navigation runs after the term is saved and the history reloaded, and also
                    // when either step fails; that failure is still logged as a warning.
                    deepLinkManager.navigate("search", bundleOf("query" to result))
                }
            }
        }
    }
}
