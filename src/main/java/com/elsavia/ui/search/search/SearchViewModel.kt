/*
 * Drives the search screen. Typed text goes into a query flow, and after a pause and a length
 * filter it triggers a suggestion request. The result is merged into one UI state flow with the
 * recent-search list, loading and error status, and keyboard and dialog flags. init must run
 * first: it starts the query collector, tracks the screen and loads the three most recent
 * searches. Searching saves the term, refreshes that history and navigates through the deep-link
 * manager, while deleting or clearing history rewrites only lastSearches.
 */
package com.elsavia.ui.search.search

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.search.BLGSearchSuggestChoiceFacet
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.search.SearchType
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.models.search.SearchChoice
import com.elsavia.data.models.search.SearchChoices
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.search.SuggestRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SearchViewModel : ViewModel(), KoinComponent {

    private val deepLinkManager: DeepLinkManager by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val privacyManager: PrivacyManager by inject()
    private val kmm: BLGMobileSDK by inject()
    private val suggestRepo: SuggestRepo by inject()

    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    /**
     * Incremented by every fetchSuggestions call. Each request captures its own value and writes
     * state only if it still matches, so an older response cannot overwrite a newer one. For
     * example, if requests 3 and 4 overlap and 3 finishes last, 3 != 4 and its result or error is
     * dropped.
     */
    private var suggestionsRequestId = 0

    private val _uiState = MutableStateFlow(ProductSearchUiState())
    val uiState: StateFlow<ProductSearchUiState> = _uiState

    val cameraPermissions: Array<String> = arrayOf(android.Manifest.permission.CAMERA)

    fun init() {
        trackingRepo.trackCSQScreen("Search", "Ecran recherche")
        // The collector lives in viewModelScope, so calling init more than once starts more than
        // one collector on the same query flow.
        viewModelScope.launch {
            // Waits 500 ms after the last keystroke and skips repeats. Typing "a" is filtered out,
            // "ab" passes, and clearing the field to "" passes so default suggestions are fetched.
            // collectLatest cancels a running block when a newer value arrives.
            _query
                .debounce(500)
                .distinctUntilChanged()
                // Let through empty queries and queries of at least two characters
                .filter { query ->
                    query.isBlank() || query.length >= 2
                }
                .collectLatest { debouncedQuery ->
                    updateWriting(false)
                    // Clears the isWriting flag set by onQueryChanged before requesting
                    // suggestions for the settled text.
                    fetchSuggestions(debouncedQuery)
                }
        }
        // Runs in its own coroutine, independent of the query collector.
        fetchLastSearches()
    }

    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(page = Page.SEARCH, errorStatus = errorStatus)
    }

    fun fetchSuggestions(query: String? = null) {
        Timber.e("fetchSuggestions $query")
        // LOADING is set even when the request is later superseded; the newest request's
        // completion is what moves the state back to IDLE or ERROR.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        val requestId = ++suggestionsRequestId
        viewModelScope.launchApiRequest(coroutineName = "loadSuggestions", exceptionBlock = {
            if (requestId == suggestionsRequestId) {
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
            }
        }) {
            // Direct callers can bypass the collector's filter, so short input is re-checked here.
            // A null or one-character query such as "a" is sent as null, while "ab" is sent as is.
            val queryToUse = if ((query ?: "").length < 2) null else query
            val suggestResult = kmm.searchRepository
                .searchSuggestions(
                    queryToUse,
                    AttraqtManager.attraqtUUID,
                    privacyManager.isAlgoliaAccepted()
                )
                .checkResult()
            // State writes from the request are made on the main dispatcher, and only for the
            // most recent request.
            withContext(Dispatchers.Main) {
                if (requestId == suggestionsRequestId) {
                    _uiState.value = _uiState.value.copy(
                        apiState = ApiState.IDLE,
                        suggestions = suggestResult
                    )
                }
            }
        }
    }

    /**
     * isWriting turns true on every keystroke and only returns to false when a debounced value
     * passes the filter. After a single typed character it therefore stays true.
     */
    fun onQueryChanged(newQuery: String) {
        _query.value = newQuery
        updateWriting(true)
    }

    fun search(
        keyword: String?,
        type: SearchType,
        suggestionType: SuggestionType,
        choices: List<BLGSearchSuggestChoiceFacet>? = null
    ) {
        updateShowKeyboard(false)
        // A blank or null keyword falls back to the text currently typed, so a manual search uses
        // the field's content.
        val queryToUse = if (keyword.isNullOrBlank()) _query.value else keyword
        // Position label sent with the click tracking; manual searches send an empty string.
        val searchPosition = when (type) {
            SearchType.HISTORY -> "search_history"
            SearchType.SUGGESTION -> "suggestions"
            SearchType.MANUAL -> ""
        }
        trackingRepo.trackClickNavigation(
            Page.SEARCH,
            "local_search",
            searchPosition,
            queryToUse,
            "search"
        )
        // Saves the term, then reloads the last three searches. Navigation is placed in
        // finalBlock, separate from the save work in executableBlock. Facets are mapped to a
        // SearchChoices wrapper, or null when no choices were given.
        viewModelScope.launchApiRequest(
            coroutineName = "saveSearch",
            exceptionBlock = { error ->
                Timber.w(error, "Failed to save search term")
            },
            finalBlock = {
                val choices =
                    choices?.map { facet -> SearchChoice(facet.code, facet.options) }?.let {
                        SearchChoices(it)
                    }
                deepLinkManager.navigate(
                    "search",
                    bundleOf(
                        "query" to queryToUse,
                        "search_type" to suggestionType.label,
                        "search_choices" to choices
                    )
                )
            },
            executableBlock = {
                suggestRepo.saveSearch(queryToUse)
                val lastSearches = suggestRepo.fetchLastSearchs(3)
                withContext(Dispatchers.Main) {
                    // Suggestions are cleared along with the history update so a stale list is not
                    // shown when the user returns.
                    _uiState.value = _uiState.value.copy(
                        suggestions = null,
                        lastSearches = lastSearches
                    )
                }
            }
        )
    }

    /**
     * Passes the typed query, not a submitted keyword, so the product page receives whatever is in
     * the field.
     */
    fun goToProduct(pimId: String, isPopular: Boolean) {
        updateShowKeyboard(false)
        deepLinkManager.navigate(
            "product",
            bundleOf(
                "product_id" to pimId,
                "product_search_query" to _query.value,
                "product_is_top_product" to isPopular
            )
        )
    }

    /**
     * After deleting, the three most recent terms are fetched again so the list can refill from
     * older history.
     */
    fun deleteSearchTerm(searchTerm: String) {
        viewModelScope.launchApiRequest(
            coroutineName = "deleteSearch",
            exceptionBlock = { error ->
                Timber.w(error, "Failed to delete search term")
            },
            executableBlock = {
                suggestRepo.deleteSearchHistoryTerm(searchTerm)
                val lastSearches = suggestRepo.fetchLastSearchs(3)
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        lastSearches = lastSearches
                    )
                }
            }
        )
    }

    /**
     * The list is set to empty locally rather than reloaded from the repository.
     */
    fun clearSearchHistory() {
        viewModelScope.launchApiRequest(
            coroutineName = "clearSearchHistory",
            exceptionBlock = { error ->
                Timber.w(error, "Failed to clear search history")
            },
            executableBlock = {
                suggestRepo.clearSearchHistory()
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(lastSearches = emptyList())
                }
            }
        )
    }

    /**
     * Hides the keyboard and tracks the scan access before opening the scanner route.
     */
    fun displayBarcode(page: Page) {
        updateShowKeyboard(false)
        trackingRepo.trackClickNavigation(
            page,
            "local_search",
            label = "acces_scan"
        )
        deepLinkManager.navigate("scanner")
    }

    /**
     * Opens the system application-details settings for this app's package, where the user can
     * grant the camera permission by hand.
     */
    fun redirectToAppCameraPage(activity: Activity) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }

    /**
     * Only toggles the dialog flag; clearing happens separately in clearSearchHistory.
     */
    fun changeShowClearHistoryConfirmationDialogState(show: Boolean) {
        _uiState.value = _uiState.value.copy(showClearHistoryConfirmationDialog = show)
    }

    fun updateShowKeyboard(show: Boolean) {
        _uiState.value = _uiState.value.copy(showKeyboard = show)
    }

    private fun updateWriting(isWriting: Boolean) {
        _uiState.value = _uiState.value.copy(
            isWriting = isWriting
        )
    }

    /**
     * Loads up to three entries, the same limit used after save and delete so the list size stays
     * consistent. A failure is only logged, leaving lastSearches at its previous value.
     */
    private fun fetchLastSearches() {
        viewModelScope.launchApiRequest(
            coroutineName = "fetchLastSearches",
            exceptionBlock = { error ->
                Timber.w(error, "Failed to fetch last searches")
            },
            executableBlock = {
                val lastSearches = suggestRepo.fetchLastSearchs(3)
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(lastSearches = lastSearches)
                }
            }
        )
    }

}
