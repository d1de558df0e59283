/*
 * Drives the home search box on top of BaseSearchViewModel, writing every change into the shared
 * _uiState. Typing updates the query and, from two characters up, asks suggestRepo for
 * suggestions. Results are applied only if they still match the current query. A search saves the
 * term, reloads the recent searches and then navigates to the search deep link.
 */
package com.elsavia.ui.home.search

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.elsavia.core.ui.compose.search.BaseSearchViewModel
import com.elsavia.core.ui.compose.search.SearchType
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class HomeSearchViewModel : BaseSearchViewModel() {

  override fun fetchSuggestions(query: String) {
    _uiState.value = _uiState.value.copy(query = query)
    // For example, "a" clears the suggestions, while "ab" starts a request.
    if (query.length >= 2) {
      viewModelScope.launchApiRequest(
        "suggest",
        {
          Timber.w(it, "Failed to fetch suggestions term")
        }
      ) {
        val suggestions = suggestRepo.suggest(query)
        withContext(Dispatchers.Main) {
          // Drops stale replies: if the user typed "abc" while the "ab" request was running, the
          // "ab" results are ignored.
          if (_uiState.value.query == query) {
            _uiState.value = _uiState.value.copy(
              suggestions = suggestions
            )
          }
        }
      }
    } else {
      _uiState.value = _uiState.value.copy(suggestions = emptyList())
    }
  }

  override fun search(result: String, type: SearchType) {
    super.search(result, type)

    viewModelScope.launchApiRequest(
      "saveSearch",
      {
        Timber.w(it, "Failed to save search term")
      },
      {
        // This runs after saveSearch and fetchLastSearchs, and also when either throws, so the
        // search results open either way.
        deepLinkManager.navigate(
          internalPath = "search",
          arguments = bundleOf(
            "query" to result
          )
        )
      }
    ) {
      // The term is saved before the recent list is fetched, so the fetch runs after the write.
      suggestRepo.saveSearch(result)
      val lastSearchs = suggestRepo.fetchLastSearchs()

      // The state is updated on the main thread, as in fetchSuggestions. Clearing the suggestions
      // and hiding the keyboard happen in the same copy.
      withContext(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
          lastSearches = lastSearchs,
          suggestions = emptyList(),
          isKeyboardShown = false
        )
      }
    }

  }
}
