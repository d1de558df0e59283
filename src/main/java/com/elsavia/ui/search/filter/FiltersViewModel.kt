/*
 * Drives a product search filter and sort screen, keeping the draft facet inputs and sort in one
 * StateFlow of FilterUiState. init seeds that state from the caller's current results. Each update
 * method copies the state with an edited input list or sort, then calls applyFilters. applyFilters
 * runs a search and replaces sorts, facets, inputs and total with what the result reports as
 * active. A generation counter lets only the newest search write its result, and validateFilters
 * raises checkFilters until setFiltersChecked clears it.
 */
package com.elsavia.ui.search.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import elsavia.core.BLGMobileSDK
import elsavia.network.models.search.BLGSearchActiveFilters
import elsavia.network.models.search.BLGSearchAnalyticsInput
import elsavia.network.models.search.BLGSearchAnalyticsTrigger
import elsavia.network.models.search.BLGSearchBracketFacet
import elsavia.network.models.search.BLGSearchChoiceFacet
import elsavia.network.models.search.BLGSearchChoiceFacetOption
import elsavia.network.models.search.BLGSearchFacet
import elsavia.network.models.search.BLGSearchFacetBracketInput
import elsavia.network.models.search.BLGSearchFacetChoiceInput
import elsavia.network.models.search.BLGSearchFilters
import elsavia.network.models.search.BLGSearchSort

import com.elsavia.core.models.ApiState
import com.elsavia.core.models.ProductSearchMode
import com.elsavia.core.utils.containsIgnoreCase
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.tracking.ShoppingToolType
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.ui.search.ProductSearchViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the draft filter selection and sort for the filter screen. Every change re-runs the search
 * so facets and the product count stay current, and checkFilters tells the screen to apply the
 * result.
 */
class FiltersViewModel : ViewModel(), KoinComponent {
    private val productRepo: ProductRepo by inject()
    /**
     * Supplies searchRepository, the only search entry point applyFilters uses.
     */
    private val kmm: BLGMobileSDK by inject()
    private val userRepo: UserRepo by inject()
    private val privacyManager: PrivacyManager by inject()
    private val trackingRepo: UserTrackingRepo by inject()

    /**
     * Every write replaces the value with a copy instead of mutating it, so each change reaches
     * collectors as a new emission.
     */
    private val _uiState = MutableStateFlow(FilterUiState())
    /**
     * Exposes the same flow under the read-only type, so only this class can assign values.
     */
    val uiState = _uiState as StateFlow<FilterUiState>

    /**
     * Stays null until init receives a page; while null, resetFilters and validateFilters skip
     * their click tracking.
     */
    private var page: Page? = null

    // Incremented for each search so that only the latest request writes its result.
    private var searchGeneration = 0

    /**
     * Replaces the whole state, so query, displayedFacet, checkFilters and apiState go back to
     * FilterUiState defaults. It runs no search: total and facets are shown as passed in until the
     * first edit triggers applyFilters.
     */
    fun init(
        total: Int,
        searchMode: ProductSearchMode?,
        parentSearchMode: ProductSearchMode?,
        page: Page?,
        facets: BLGSearchFilters?,
        currentSelectedFilters: BLGSearchActiveFilters?,
        sorts: List<BLGSearchSort>?,
        sortMode: BLGSearchSort?,
        selectedStoreCode: String?,
    ) {
        trackingRepo.trackCSQScreen(
            screenCategory = "Page List",
            screenName = "Page List - filtres",
            logEvent = true,
        )

        this.page = page

        // Create inputs from selected filters
        val inputs = currentSelectedFilters?.toBLGSearchFacetInput() ?: emptyList()

        // initialInputs keeps the parsed list, and inputs gets its own copy, so later edits never
        // reach the list kept as the starting point.
        _uiState.value = FilterUiState(
            searchMode = searchMode,
            parentSearchMode = parentSearchMode,
            initialSortMode = sortMode,
            sortMode = sortMode,
            sorts = sorts,
            searchResult = null,
            facets = facets,
            initialInputs = inputs,
            inputs = inputs.toMutableList(),
            total = total,
            selectedStoreCode = selectedStoreCode,
        )
    }

    fun updateChoiceValueInput(value: BLGSearchChoiceFacetOption, choicesInput: BLGSearchChoiceFacet) {
        // Finds the draft choice input with the same code as the facet, or -1 when nothing from
        // that facet is selected yet.
        val index = _uiState.value.inputs.indexOfFirst { facetInput ->
            facetInput is BLGSearchFacetChoiceInput && facetInput.code == choicesInput.code
        }
        if (index > -1) {
            _uiState.value = _uiState.value.copy(
                inputs = _uiState.value.inputs.mapIndexed { i, element ->
                    if (i == index) {
                        // The cast cannot fail, because index was found with the same type check.
                        element as BLGSearchFacetChoiceInput
                        val options = element.options
                        // For a multi-select facet the tapped code toggles. With options
                        // ["a","b"], tapping "a" leaves ["b"] and tapping "c" gives ["a","b","c"].
                        // Removing the last code keeps an input with an empty list until a search
                        // result replaces inputs.
                        if (choicesInput.isMultiple) {
                            if (options.contains(value.code)) {
                                val updatedList = options.toMutableList().apply {
                                    remove(value.code)
                                }
                                element.copy(options = updatedList)
                            } else {
                                val updatedList = options.toMutableList().apply {
                                    add(value.code)
                                }
                                element.copy(options = updatedList)
                            }
                        } else {
                            // For a single-select facet the tapped code replaces whatever was
                            // selected, so ["a"] becomes ["c"], and tapping "a" again still leaves
                            // ["a"].
                            element.copy(
                                options = mutableListOf<String>().apply {
                                    add(value.code)
                                }
                            )
                        }
                    } else {
                        element
                    }
                }
            )
        } else {
            _uiState.value = _uiState.value.copy(
                inputs = _uiState.value.inputs.toMutableList().apply {
                    // The first selection in a facet appends a new input holding just that code.
                    add(BLGSearchFacetChoiceInput(choicesInput.code, listOf(value.code)))
                }
            )
        }
        // Passing the facet keeps it as displayedFacet once the search result arrives.
        applyFilters(choicesInput)
    }

    /**
     * Always single-select: the input's options become exactly the tapped code, and tapping the
     * selected value again does not clear it.
     */
    fun updateReviewValueInput(value: BLGSearchChoiceFacetOption, reviewInput: BLGSearchChoiceFacet) {
        val index = _uiState.value.inputs.indexOfFirst { facetInput ->
            facetInput is BLGSearchFacetChoiceInput && facetInput.code == reviewInput.code
        }
        if (index > -1) {
            _uiState.value = _uiState.value.copy(
                inputs = _uiState.value.inputs.mapIndexed { i, element ->
                    if (i == index) {
                        element as BLGSearchFacetChoiceInput
                        element.copy(options = listOf(value.code))
                    } else {
                        element
                    }
                }
            )
        } else {
            _uiState.value = _uiState.value.copy(
                inputs = _uiState.value.inputs.toMutableList().apply {
                    add(BLGSearchFacetChoiceInput(reviewInput.code, listOf(value.code)))
                }
            )
        }
        applyFilters(reviewInput)
    }

    /**
     * Toggles the code the same way as a multi-select choice facet, without reading isMultiple, so
     * several colours can be selected at once.
     */
    fun updateColorValueInput(valueCode: String, colorsInput: BLGSearchChoiceFacet) {
        val index = _uiState.value.inputs.indexOfFirst { facetInput ->
            facetInput is BLGSearchFacetChoiceInput && facetInput.code == colorsInput.code
        }
        if (index > -1) {
            val previousState = _uiState.value
            _uiState.value = previousState.copy(
                inputs = previousState.inputs.mapIndexed { i, element ->
                    if (i == index) {
                        element as BLGSearchFacetChoiceInput
                        val options = element.options
                        if (options.contains(valueCode)) {
                            val updatedList = options.toMutableList().apply {
                                remove(valueCode)
                            }
                            element.copy(options = updatedList)
                        } else {
                            val updatedList = options.toMutableList().apply {
                                add(valueCode)
                            }
                            element.copy(options = updatedList)
                        }
                    } else {
                        element
                    }
                }
            )
        } else {
            val previousState = _uiState.value
            _uiState.value = previousState.copy(
                inputs = previousState.inputs.toMutableList().apply {
                    add(BLGSearchFacetChoiceInput(colorsInput.code, listOf(valueCode)))
                }
            )
        }
        applyFilters(colorsInput)
    }

    fun updateBracketValues(newMin: Float, newMax: Float, bracketInput: BLGSearchBracketFacet) {
        // Each end is clamped on one side only. With a range of 10..100, newMin 5 and newMax 120
        // become 10 and 100. newMin is not checked against the range maximum, and newMax is not
        // checked against the range minimum.
        val min = newMin.coerceAtLeast(bracketInput.range.min)
        val max = newMax.coerceAtMost(bracketInput.range.max)

        val index = _uiState.value.inputs.indexOfFirst { input ->
            input is BLGSearchFacetBracketInput && input.code == bracketInput.code
        }
        // Replaces both bounds of an existing bracket input, or appends a new one on the first
        // drag.
        if (index > -1) {
            _uiState.value = _uiState.value.copy(
                inputs = _uiState.value.inputs.mapIndexed { i, element ->
                    if (i == index) {
                        element as BLGSearchFacetBracketInput
                        element.copy(
                            min = min,
                            max = max
                        )
                    } else {
                        element
                    }
                }
            )
        } else {
            _uiState.value = _uiState.value.copy(
                inputs = _uiState.value.inputs.toMutableList().apply {
                    add(
                        BLGSearchFacetBracketInput(
                            bracketInput.code,
                            min = min,
                            max = max
                        )
                    )
                }
            )
        }
        applyFilters(bracketInput)
    }

    /**
     * Re-runs filterValue with the stored query, so queryResult follows the new facet's options,
     * and becomes null for a non-choice facet.
     */
    fun updateDisplayedInput(input: BLGSearchFacet) {
        _uiState.value = _uiState.value.copy(
            displayedFacet = input
        )

        // Recompute the filtered choices list:
        filterValue(_uiState.value.query)
    }

    /**
     * Restores the sort given to init and clears every input, then searches with no facet, so
     * displayedFacet becomes null once the result arrives.
     */
    fun resetFilters() {
        page?.let {
            trackingRepo.trackClickNavigation(
                source = it,
                clickName = "filtres",
                label = "tout_effacer",
                category = "filtres_globaux"
            )
        }
        _uiState.value = _uiState.value.copy(
            sortMode = _uiState.value.initialSortMode,
            inputs = emptyList(),
        )

        applyFilters()
    }

    fun onResetFilter(inputToReset: BLGSearchFacet) {
        // A facet matches only an input of its own kind with the same code: bracket facets match
        // bracket inputs and choice facets match choice inputs.
        val index = _uiState.value.inputs.indexOfFirst { input ->
            (inputToReset is BLGSearchBracketFacet && input is BLGSearchFacetBracketInput && (input.code == inputToReset.code)) ||  (inputToReset is BLGSearchChoiceFacet && input is BLGSearchFacetChoiceInput && input.code == inputToReset.code)
        }
        // Only the first matching input is removed. When none matches, the list is unchanged but
        // applyFilters still runs a search.
        if (index > -1) {
            _uiState.value = _uiState.value.copy(
                inputs = _uiState.value.inputs.toMutableList().apply {
                    removeAt(index)
                }
            )
        }
        applyFilters(inputToReset)
    }

    /**
     * Does nothing when searchMode is null: apiState stays as it is and the draft is not sent.
     */
    private fun applyFilters(displayedInput: BLGSearchFacet? = null) {
        val state = _uiState.value
        state.searchMode?.let {
            // LOADING is written before the request starts, so the screen shows progress at once.
            _uiState.value = state.copy(apiState = ApiState.LOADING)
            // This request's number. It is compared with searchGeneration in both the error and
            // the success branch, so a newer call makes older writes no-ops.
            val generation = ++searchGeneration
            viewModelScope.launchApiRequest(
                coroutineName = "search",
                exceptionBlock = {
                    if (generation == searchGeneration) _uiState.value = state.copy(apiState = ApiState.ERROR)
                }
            ) {
                val searchOrigin = when (state.searchMode) {
                    is ProductSearchMode.SearchTerm -> {
                        ProductSearchViewModel.SearchOrigin.KEYWORD
                    }
                    else -> {
                        ProductSearchViewModel.SearchOrigin.NAVIGATION
                    }
                }
                val isAlgoliaAnalyticsOptIn = privacyManager.isAlgoliaAccepted()
                val isSponsoredContentEnabled = productRepo.isSponsoredContentEnabled()
                // Inputs and store code are read from the live state when the coroutine runs, not
                // from the captured snapshot.
                val inputs = _uiState.value.inputs
                val searchTerm = (it as? ProductSearchMode.SearchTerm)?.term
                val slugCategory = (it as? ProductSearchMode.Category)?.slug
                val storeCode = _uiState.value.selectedStoreCode
                val searchRepository = kmm.searchRepository
                // With no sort chosen, the search uses RELEVANCE.
                val preset = state.sortMode ?: BLGSearchSort.RELEVANCE
                // The encrypted external id and the Attraqt UUID are sent only when Algolia
                // analytics is accepted and sponsored content is enabled; otherwise both are null.
                val externalId = if (isAlgoliaAnalyticsOptIn && isSponsoredContentEnabled) userRepo.getEncryptedExternalId() else null
                val results = searchRepository.search(
                    searchTerm,
                    slugCategory,
                    inputs,
                    preset,
                    0,
                    1,
                    0,
                    externalId,
                    if (isAlgoliaAnalyticsOptIn && isSponsoredContentEnabled) AttraqtManager.attraqtUUID else null,
                    storeCode,
                    getAnalyticsInput(searchOrigin),
                ).checkResult()
                // The success write is made on the main dispatcher.
                withContext(Dispatchers.Main) {
                    // The draft is replaced by the server's view: sortMode becomes the active
                    // preset and inputs are rebuilt from activeFilters. query and queryResult are
                    // carried over from the snapshot and not recomputed against the new facets.
                    if (generation == searchGeneration) _uiState.value = state.copy(
                        apiState = ApiState.IDLE,
                        sortMode = results.activeSortPreset,
                        sorts = results.sortPresets,
                        searchResult = results,
                        facets = results.filters,
                        inputs = results.activeFilters.toBLGSearchFacetInput(),
                        displayedFacet = displayedInput,
                        total = results.pageInfo.totalNbProducts,
                    )
                }
            }
        }
    }

    /**
     * filtersChanged is always true here. The trigger follows the search origin, and applyFilters
     * only ever passes KEYWORD or NAVIGATION.
     */
    private fun getAnalyticsInput(origin: ProductSearchViewModel.SearchOrigin) = BLGSearchAnalyticsInput(
        filtersChanged = true,
        trigger = when (origin) {
            ProductSearchViewModel.SearchOrigin.NAVIGATION -> BLGSearchAnalyticsTrigger.FROM_NAVIGATION_FILTERS_CHANGE
            ProductSearchViewModel.SearchOrigin.KEYWORD -> BLGSearchAnalyticsTrigger.FROM_KEYWORD_FILTERS_CHANGE
            ProductSearchViewModel.SearchOrigin.PAGE_BRAND -> BLGSearchAnalyticsTrigger.PRODUCT_PAGE_BRAND
            ProductSearchViewModel.SearchOrigin.OTHER -> BLGSearchAnalyticsTrigger.OTHER
        },
        userToken = AttraqtManager.attraqtUUID,
        userLoyaltyProgram = userRepo.loyalty?.bLGLoyaltyProgram,
        isUserOptIn = privacyManager.isAlgoliaAccepted(),
    )

    /**
     * queryResult is null when the displayed facet is not a choice facet. A blank or null
     * query shows every option. Otherwise options are kept whose label contains the query,
     * ignoring case.
     */
    fun filterValue(query: String?) {
        // Stores the query even when no choice facet is displayed, so updateDisplayedInput can
        // apply it later.
        val state = _uiState.value
        _uiState.value = state.copy(
            query = query,
            queryResult = (state.displayedFacet as? BLGSearchChoiceFacet)?.options?.let { choices ->
                if (!query.isNullOrBlank()) {
                    choices.filter { it.label.containsIgnoreCase(query) }
                } else {
                    choices
                }
            }
        )
    }

    /**
     * Sets apiState directly without touching searchGeneration, so a search still pending can
     * overwrite the value.
     */
    fun updateApiState(apiState: ApiState) {
        _uiState.value = _uiState.value.copy(apiState = apiState)
    }

    /**
     * Compares with equality against the current draft sort, which a search result may have
     * replaced with the server's active preset.
     */
    fun isSortSelected(sort: BLGSearchSort) = sort == _uiState.value.sortMode

    /**
     * A null sort restores the sort passed to init. Either way, a new search runs.
     */
    fun updateSort(sort: BLGSearchSort? = null) {
        val oldState = _uiState.value
        _uiState.value = oldState.copy(sortMode = sort ?: oldState.initialSortMode)
        applyFilters()
    }

    /**
     * Runs no search: the screen is expected to apply the current results once it sees
     * checkFilters.
     */
    fun validateFilters() {
        page?.let {
            trackingRepo.trackClickNavigation(
                source = it,
                clickName = "filtres",
                label = "voir_produits",
                category = "filtres_globaux"
            )
        }

        // Records filters as the shopping tool in use before the screen is told to apply them.
        trackingRepo.updateShoppingToolRoute(ShoppingToolType.FILTERS)

        // checkFilters is a one-shot signal. setFiltersChecked clears it once the screen has acted
        // on it.
        _uiState.value = _uiState.value.copy(
            checkFilters = true
        )
    }

    /**
     * Call this after acting on checkFilters, or the next collection sees true again.
     */
    fun setFiltersChecked() {
        _uiState.value = _uiState.value.copy(
            checkFilters = false
        )
    }
}
