package com.elsavia.ui.search

import elsavia.network.models.catalog.BLGCatalogCategory
import elsavia.network.models.search.BLGSearchContextCategoryDetails
import elsavia.network.models.search.BLGSearchFacetInput
import elsavia.network.models.search.BLGSearchItemProduct
import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.search.BLGSearchResult
import elsavia.network.models.search.BLGSearchSort

import com.elsavia.core.models.ProductSearchMode
import com.elsavia.core.utils.snake
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.models.user.PerformancePaymentEventInput
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.tracking.InternalSearch
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.ui.search.ProductSearchViewModel.SearchOrigin
import com.elsavia.ui.search.ProductSearchViewModel.SearchTrigger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ProductSearchViewModel.initSearch3(
        searchMode: ProductSearchMode,
        sort: BLGSearchSort?,
        hasSortChanged: Boolean,
        fromFilters: Boolean,
        filtersInputs: List<BLGSearchFacetInput>,
        parentSearchMode: ProductSearchMode?,
        searchSuggestionType: String?,
    ) {
        val algoliaAccepted = privacyManager.isAlgoliaAccepted()
        val isSponsoredAllowed = productRepo.isSponsoredContentEnabled_2()
        val searchTrigger =
            when {
                // A sort change wins over a filter change when both flags are set, so the trigger
                // is never FILTERS_CHANGE once the sort has changed.
                hasSortChanged -> SearchTrigger.SORT_CHANGE
                fromFilters -> SearchTrigger.FILTERS_CHANGE
                else -> SearchTrigger.INITIAL
            }
        // Sponsored content identifiers are only sent with consent and the feature enabled
        val uuid =
            if (algoliaAccepted && isSponsoredAllowed) {
                AttraqtManager.attraqtUUID
            } else {
                null
            }
        val result =
            checkResult(
                when (searchMode) {
                    is ProductSearchMode.RedirectionLink ->
                        run {
                            val externalId =
                                if (algoliaAccepted && isSponsoredAllowed) {
                                    userRepo.getEncryptedExternalId()
                                } else {
                                    null
                                }
                            kmm.searchRepository.searchByRedirectLink(
                                searchMode.link,
                                sort ?: BLGSearchSort.RELEVANCE,
                                0,
                                offset = 0,
                                externalId = externalId,
                                attraqtUUID = uuid,
                                analyticsInput = getAnalyticsInput(SearchOrigin.NAVIGATION, searchTrigger),
                            )
                        }
                    else -> {
                        if (fromFilters) {
                            // Only a filter-driven search updates state before the request. It
                            // shows loading, clears deselectedFilter and stores the new filters
                            // marked isToRequest.
                            _uiState.value = _uiState.value.copy(isLoading = true, parentSearchMode = parentSearchMode, deselectedFilter = null, searchInputs = _uiState.value.searchInputs?.copy(selectedFilters = filtersInputs.toMutableList(), isToRequest = true))
                        }
                        var searchTerm: String? = null
                        (searchMode as? ProductSearchMode.SearchTerm)?.term?.let { term ->
                            run {
                                searchTerm = term
                            }
                        }
                        var categorySlug: String? = null
                        (searchMode as? ProductSearchMode.Category)?.slug?.let { slug ->
                            run {
                                categorySlug = slug
                            }
                        }
                        var inputs = filtersInputs
                        // An empty filtersInputs falls back to the filters already in state, so an
                        // empty list never clears filters through this path. With no searchInputs
                        // at all, the search runs with no filters.
                        if (filtersInputs.isEmpty()) {
                            inputs = _uiState.value.searchInputs?.selectedFilters ?: listOf()
                        }
                        val siteId =
                            _uiState.value.searchInputs.takeIf { it?.isStoreAvailabilityChecked == true }?.selectedStore?.store?.siteId
                        val externalId =
                            if (algoliaAccepted && isSponsoredAllowed) {
                                userRepo.getEncryptedExternalId()
                            } else {
                                null
                            }
                        kmm.searchRepository.search(
                            searchTerm,
                            categorySlug,
                            inputs,
                            sort ?: BLGSearchSort.RELEVANCE,
                            0,
                            offset = 0,
                            externalId = externalId,
                            attraqtUUID = uuid,
                            siteId = siteId,
                            analyticsInput = getAnalyticsInput(if (searchMode is ProductSearchMode.SearchTerm) SearchOrigin.KEYWORD else SearchOrigin.NAVIGATION, searchTrigger),
                        )
                    }
                },
            ) as BLGSearchResult

        // A blank redirection counts as none. When one is present, navigation runs on the main
        // thread and the method returns before any tracking or result state is applied.
        val externalRedirection = result.externalRedirection.takeIfNotBlank()
        if (externalRedirection != null) {
            withContext(Dispatchers.Main) {
                redirectToExternalUrl(externalRedirectUrl = externalRedirection)
            }
            return
        } else {
            // Only product items and product ads are kept, in result order. Any other item type is
            // dropped.
            val products = result.items.filterIsInstance<BLGSearchItemProduct>().map { it.product }.toMutableList()
            val ads = result.items.filterIsInstance<BLGSearchItemProductsAd>()

            trackSponsoredLoading(ads)
            (searchMode as? ProductSearchMode.SearchTerm)?.let { termMode ->
                trackingRepo.sendAppsFlyerSearch(termMode.term ?: "", products.map { it.elsaviaProductId })
                trackingRepo.trackBatchSearch(searchTerm = termMode.term ?: "")
            }
            val isSponsoredDSAEnabled = productRepo.isSponsoredDSAEnabled_2()
            val sponsoredContentDisclaimer = productRepo.getSponsoredDSAText()
            var hierarchy: List<BLGCatalogCategory>? = null
            (result.context.details as? BLGSearchContextCategoryDetails)?.hierarchy?.let { h -> hierarchy = h }
            val facetPage =
                result.activeFilters.facets.map { facet ->
                    facet.title.snake()
                }
            // Exactly one tracking branch runs. Category and other modes send a catalog screen
            // view and store its page, a redirection link sends a SEARCH screen view without
            // touching page, and a search term sends search-result events.
            when (searchMode as? ProductSearchMode.SearchTerm) {
                null -> {
                    when (searchMode as? ProductSearchMode.RedirectionLink) {
                        null -> {
                            // getOrNull keeps a short or missing hierarchy from throwing. Absent
                            // levels are passed as null.
                            val page = Page.CatalogList(hierarchy?.getOrNull(0), hierarchy?.getOrNull(1))
                            trackingRepo.trackScreenView(
                                page,
                                hierarchy?.getOrNull(0)?.title?.snake(),
                                hierarchy?.getOrNull(1)?.title?.snake(),
                                hierarchy?.getOrNull(2)?.title?.snake(),
                                mutableListOf<Pair<String, String>>().apply {
                                    add("guide_achat" to false.toString())
                                },
                                facetPage.takeIf { it.isNotEmpty() }?.let { "facette_categorie" to it },
                            )
                            _uiState.value =
                                _uiState.value.copy(page = page)
                        }
                        else -> {
                            trackingRepo.trackScreenView(
                                page = Page.SEARCH,
                            )
                        }
                    }
                }
                else -> {
                    trackingRepo.trackSearchResult(
                        searchTerm = (searchMode as? ProductSearchMode.SearchTerm)?.term ?: "",
                        resultCount = result.pageInfo.totalNbProducts,
                        page = Page.SEARCH,
                        searchTermSuggestionClick = searchSuggestionType,
                    )
                    trackingRepo.trackPrividexSearchResults(
                        internalSearch = InternalSearch.PRODUCTS,
                        searchString = (searchMode as? ProductSearchMode.SearchTerm)?.term ?: "",
                    )
                    val perfInput = PerformancePaymentEventInput(
                            eventType = PerformancePaymentEventType.SEARCH_BAR,
                            nbResults = result.pageInfo.totalNbProducts,
                        )
                    trackingRepo.trackEventAPIPerformance(eventInput = perfInput)
                }
            }
            // Product tracking depends on a page already in state. Only the category branch above
            // sets it, so the other modes rely on a page stored earlier or skip this.
            _uiState.value.page?.let { page ->
                trackingRepo.trackProducts(
                    page = page,
                    products = products,
                )
                trackingRepo.trackPrividexProducts(
                    products = products,
                    categoryHierarchy = hierarchy,
                )
            }
            // The list and comparator are built off the main thread, and only applying the result
            // switches to Main.
            val uiItemsList = generateItemsToDisplayList(result)
            val comparator = catalogRepo.getComparatorList(_uiState.value.comparatorIdentifier)
            withContext(Dispatchers.Main) {
                applySearchResult(
                    searchMode,
                    result,
                    sort,
                    comparator,
                    uiItemsList,
                    isSponsoredDSAEnabled,
                    sponsoredContentDisclaimer,
                )
            }
        }
    }
