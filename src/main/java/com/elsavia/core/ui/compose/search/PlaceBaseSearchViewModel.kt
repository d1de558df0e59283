/*
 * Fetches place suggestions from the WoosMap API and picks the chosen one as the search result.
 * fetchSuggestions stores the query in the UI state, then on the main thread keeps the full
 * suggestion objects in a private list while the state exposes only their names. search then maps
 * a chosen name back to its object from that list.
 */
package com.elsavia.core.ui.compose.search

import androidx.lifecycle.viewModelScope

import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.data.models.rest.woozmap.toPlacesSuggestion
import com.elsavia.data.network.WoosMapApi
import com.elsavia.data.utils.launchApiRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

import timber.log.Timber

class PlaceBaseSearchViewModel : BaseSearchViewModel() {
  private val environmentManager: EnvironmentManager by inject()

  private val woosMapApi: WoosMapApi by inject()

  private val suggestionsList = mutableListOf<PlacesSuggestion>()

  override fun fetchSuggestions(query: String) {
    _uiState.value = _uiState.value.copy(query = query)
    viewModelScope.launchApiRequest(
        "fetchSuggestions",
        { Timber.w(it, "Error while loading suggestions") }) {
          val list =
              woosMapApi
                  .fetchQuery(query = query, key = environmentManager.envConfig.woosMap.apiKey)
                  .localities
                  .map { locality -> locality.toPlacesSuggestion() }
          withContext(Dispatchers.Main) {
            // Drops a response whose query no longer matches the state, so a slower, older request
            // cannot overwrite newer suggestions.
            if (_uiState.value.query != query) return@withContext
            // Clearing first keeps only the latest accepted response, so names from earlier
            // queries no longer match.
            suggestionsList.clear()
            suggestionsList.addAll(list)
            _uiState.value = _uiState.value.copy(suggestions = list.map { it.name })
          }
        }
  }

  /**
   * Without a name match, result becomes null. With duplicate names the first wins, and
   * type is ignored.
   */
  override fun search(result: String, type: SearchType) {
    _uiState.value = _uiState.value.copy(result = suggestionsList.find { it.name == result })
  }
}
