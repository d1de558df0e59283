package com.elsavia.ui.search

import elsavia.network.models.search.BLGSearchFacetInput
import elsavia.network.models.search.BLGSearchResult
import elsavia.network.models.search.BLGSearchSort
import com.elsavia.core.models.ProductSearchMode
import com.elsavia.data.models.catalog.ProductComparison
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

private class SearchResultUpdate(
    private val currentSearchMode: Ref.ObjectRef<ProductSearchMode>,
    private val result: BLGSearchResult,
    private val viewModel: ProductSearchViewModel,
    private val sort: BLGSearchSort,
    private val comparatorList: List<ProductComparison>,
    private val items: List<Any>,
    private val isSponsoredDSAEnabled: Boolean,
    private val sponsoredDSAText: String,
) {

    operator fun invoke(scope: CoroutineScope) {
        // The new mode is written through the shared ref, so the caller's copy is updated too.
        if (currentSearchMode.element is ProductSearchMode.RedirectionLink) {
            currentSearchMode.element = ProductSearchMode.SearchTerm(result.keyword)
        }
        val facetList: List<BLGSearchFacetInput> = result.activeFilters.toBLGSearchFacetInput()
        // If searchInputs is null it stays null, so search type, facets and sort are not kept.
        // Comparator ids are the lead offer ids of the compared products.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false,
            error = null,
            searchResult = result,
            items = items,
            comparatorIds = comparatorList.map { it.product.leadOffer.offerId },
            searchInputs = viewModel._uiState.value.searchInputs?.copy(
                searchType = currentSearchMode.element,
                facets = facetList,
                sort = sort
            ),
            isSponsoredDSAEnabled = isSponsoredDSAEnabled,
            sponsoredDSAText = sponsoredDSAText
        )
    }
}
