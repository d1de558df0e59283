/*
 * Immutable state for a search filter screen. Because every field has a default, FilterUiState()
 * gives an idle, empty state, and changed states can be made with the data class copy(). Sort and
 * facet inputs are each kept twice, as initial and current values, side by side.
 */
package com.elsavia.ui.search.filter

import elsavia.network.models.search.BLGSearchChoiceFacetOption
import elsavia.network.models.search.BLGSearchFacet
import elsavia.network.models.search.BLGSearchFacetInput
import elsavia.network.models.search.BLGSearchFilters
import elsavia.network.models.search.BLGSearchResult
import elsavia.network.models.search.BLGSearchSort
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.ProductSearchMode

/**
 * Before anything loads, the nullable fields are null, the lists are empty, total is zero and both
 * flags are false.
 */
data class FilterUiState(
    val apiState: ApiState = ApiState.IDLE,
    val searchMode: ProductSearchMode? = null,
    val parentSearchMode: ProductSearchMode? = null,
    val initialSortMode: BLGSearchSort? = null,
    val sortMode: BLGSearchSort? = null,
    val sorts: List<BLGSearchSort>? = null,
    val searchResult: BLGSearchResult? = null,
    val facets: BLGSearchFilters? = null,
    val selectedStoreCode: String? = null,
    val initialInputs: List<BLGSearchFacetInput> = emptyList(),
    val inputs: List<BLGSearchFacetInput> = emptyList(),
    val displayedFacet: BLGSearchFacet? = null,
    val total: Int = 0,
    val query: String? = null,
    val queryResult: List<BLGSearchChoiceFacetOption>? = null,
    val checkFilters: Boolean = false,
    val anySelectedFilters: Boolean = false
)
