/*
 * Drives a product listing screen for three kinds of search: category slug, redirect link and
 * keyword. All screen state lives in one immutable ProductSearchUiState behind a StateFlow, and
 * every change replaces it with a copy. load(mode) only stores fresh inputs and the page, so a
 * caller must then call initSearch, which reads those inputs. initSearch runs initSearchRequest,
 * which queries the SDK search repository, sends tracking, builds display rows with
 * generateItemsToDisplayList and applies them on the main thread. loadMoreContent appends later
 * pages. The comparator methods keep a per-listing list of offer ids in step with catalogRepo and
 * with app events collected by appEvent.
 */
package com.elsavia.ui.search

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import elsavia.core.BLGMobileSDK
import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.search.BLGSearchAnalyticsInput
import elsavia.network.models.search.BLGSearchAnalyticsTrigger
import elsavia.network.models.search.BLGSearchBracketFacet
import elsavia.network.models.search.BLGSearchCategoryFacetOption
import elsavia.network.models.search.BLGSearchChoiceFacet
import elsavia.network.models.search.BLGSearchChoiceFacetOption
import elsavia.network.models.search.BLGSearchContextCategoryDetails
import elsavia.network.models.search.BLGSearchFacetBracketInput
import elsavia.network.models.search.BLGSearchFacetChoiceInput
import elsavia.network.models.search.BLGSearchFacetInput
import elsavia.network.models.search.BLGSearchItem
import elsavia.network.models.search.BLGSearchItemProduct
import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.search.BLGSearchResult
import elsavia.network.models.search.BLGSearchSort
import elsavia.network.models.sponsored.BLGMultiProductsAdContent
import elsavia.network.models.sponsored.BLGProductAndSuggestionsAdContent
import elsavia.network.models.sponsored.BLGSponsoredTracking

import com.elsavia.core.R
import com.elsavia.core.models.ProductSearchMode
import com.elsavia.core.models.StoreData
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.WishlistToastContent
import com.elsavia.core.utils.isBundle
import com.elsavia.core.utils.snake
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.product.CatalogRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.InternalSearch
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.CollectAppEventUseCase
import com.elsavia.data.usecase.EmitAppEventUseCase
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.launchApiRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber
import android.location.Location
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.user.PerformancePaymentEventInput
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.data.utils.toLatLng
import com.google.android.gms.maps.model.LatLng
import elsavia.network.models.catalog.BLGCatalogCategory

/**
 * Every dependency is resolved through Koin's `by inject()` delegate, so each one is looked up on
 * first use and not when the view model is built.
 */
class ProductSearchViewModel : ViewModel(), KoinComponent {
    private val context: Context by inject()
    private val kmm: BLGMobileSDK by inject()
    private val privacyManager: PrivacyManager by inject()
    private val catalogRepo: CatalogRepo by inject()
    private val productRepo: ProductRepo by inject()
    private val userRepo: UserRepo by inject()
    private val storeRepo: StoreRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val geolocation: GetUserPositionUseCase by inject()
    private val collectAppEventUseCase: CollectAppEventUseCase by inject()
    private val emitAppEventUseCase: EmitAppEventUseCase by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    /**
     * The only mutable screen state. Each method reads the current value, copies it with changes
     * and writes it back. Several request paths switch to Dispatchers.Main before writing.
     */
    private val _uiState = MutableStateFlow(ProductSearchUiState())
    val uiState: StateFlow<ProductSearchUiState>
        get() = _uiState

    /**
     * Guard for loadMoreContent so that only one page-append request runs at a time. It is kept
     * outside uiState because the UI does not need it. It is set back to false after the new page
     * is stored, or in the exception block.
     */
    private var isLoadingMoreContent: Boolean = false

    /**
     * Read once when the view model is created. load copies it into uiState on every call, so a
     * remote-config value activated later is not seen by this instance.
     */
    private val productListCarouselEnabledValue = FirebaseRemoteConfig.getInstance().getBoolean("product_list_carousel_enabled")

    /**
     * Runs the mode-specific helper first. That helper replaces searchInputs with a fresh
     * ProductSearchInputs(mode) before the asynchronous store lookup starts. The store lookup
     * copies into whatever searchInputs exist when it finishes, so it needs them in place. No
     * network search starts here.
     */
    fun load(mode: ProductSearchMode) {
        _uiState.value = _uiState.value.copy(
            productListCarouselEnabled = productListCarouselEnabledValue
        )
        when (mode) {
            is ProductSearchMode.Category -> searchCategory(
                mode = mode
            )
            is ProductSearchMode.RedirectionLink -> searchRedirectionLink(
                mode = mode
            )
            is ProductSearchMode.SearchTerm -> searchTerm(
                mode = mode
            )
        }
        // Launches a coroutine and returns at once. The resolved store lands in
        // searchInputs.selectedStore later.
        loadUserFavoriteStore()
        // getPage reads the page and mode set a few lines above. A SearchTerm mode gives
        // Page.SEARCH. Other modes give the stored page, wrapped with category titles if results
        // from an earlier search are still in state.
        setCurrentPageUseCase(page = getPage())
        // Called last so the comparator key matches the mode just loaded.
        createComparatorIdentifier(mode)
    }

    /**
     * Clears only the parent mode, inputs and results. Display items, page, comparator state and
     * sponsored state are left as they are.
     */
    fun clearPreviousState() {
        _uiState.value = _uiState.value.copy(
            parentSearchMode = null,
            searchInputs = null,
            searchResults = null
        )
    }

    /**
     * The inputs object is rebuilt from the mode alone, so filters, sort or store held in the
     * previous inputs are not copied across. Page.CatalogList() has no hierarchy yet.
     * initSearchRequest replaces it with one built from the result's category hierarchy.
     */
    private fun searchCategory(mode: ProductSearchMode.Category) {
        _uiState.value = _uiState.value.copy(
            isLoadingProducts = true,
            error = null,
            page = Page.CatalogList(),
            searchInputs = ProductSearchInputs(mode)
        )
    }

    /**
     * Unlike searchTerm, no screen view is sent here. initSearchRequest sends a SEARCH screen view
     * once the redirect-link results arrive.
     */
    private fun searchRedirectionLink(mode: ProductSearchMode.RedirectionLink) {
        _uiState.value = _uiState.value.copy(
            isLoadingProducts = true,
            error = null,
            page = Page.SEARCH,
            searchInputs = ProductSearchInputs(mode)
        )
    }

    /**
     * Always reports Page.SEARCH, whatever the current mode. The UI can pass errorStatus = true to
     * report a failed load.
     */
    fun trackScreenView(errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(
            page = Page.SEARCH,
            errorStatus = errorStatus
        )
    }

    /**
     * The keyword screen view is sent at load time. initSearchRequest then sends search-result
     * tracking for keywords instead of a second screen view.
     */
    private fun searchTerm(mode: ProductSearchMode.SearchTerm) {
        trackingRepo.trackScreenView(Page.SEARCH)
        _uiState.value = _uiState.value.copy(
            isLoadingProducts = true,
            error = null,
            page = Page.SEARCH,
            searchInputs = ProductSearchInputs(mode)
        )
    }

    /**
     * Initializes a search request with specified parameters.
     *
     * @param sort The sorting criteria for the search results.
     * @param fromFilters Boolean flag indicating if the search is being applied from filters.
     * @param filtersInputs List of applied filters for the search.
     * @param parentSearchMode The search mode of the parent context, if applicable.
     * @param searchSuggestionType Optional suggestion type to guide the search process.
     */
    fun initSearch(
        sort: BLGSearchSort?,
        fromFilters: Boolean = false,
        filtersInputs: List<BLGSearchFacetInput> = emptyList(),
        parentSearchMode: ProductSearchMode? = null,
        searchSuggestionType: String? = null
    ) {
        // Captured before the coroutine starts, so the search uses the mode present when
        // initSearch was called.
        val searchMode = _uiState.value.searchInputs?.searchMode
        // True only for a filter-driven call whose non-null sort differs from the stored one. For
        // example, fromFilters true with stored RELEVANCE and a different new sort gives true. A
        // null sort, or fromFilters false, gives false.
        val isSortChanged = fromFilters &&
                sort?.let { it != _uiState.value.searchInputs?.sort } ?: false

        // Set before launching so the UI shows progress at once, before the coroutine is
        // scheduled.
        _uiState.value = _uiState.value.copy(isLoadingProducts = true)

        // If searchInputs had no mode, the executable block returns before calling
        // initSearchRequest, so no request is made. Exceptions are logged and stored as the screen
        // error. The final block clears the loading flag.
        viewModelScope.launchApiRequest(
            coroutineName = "search",
            exceptionBlock = {
                Timber.w(it, "Error while loading products list")
                displayError(it)
            },
            finalBlock = {
                _uiState.value = _uiState.value.copy(isLoadingProducts = false)
            },
            executableBlock = {
                initSearchRequest(
                    searchMode = searchMode ?: return@launchApiRequest,
                    sort = sort,
                    hasSortChanged = isSortChanged,
                    fromFilters = fromFilters,
                    filtersInputs = filtersInputs,
                    parentSearchMode = parentSearchMode,
                    searchSuggestionType = searchSuggestionType
                )
            }
        )
    }

    /**
     * Maps origin and trigger to the SDK's analytics trigger. For example, KEYWORD with
     * PAGE_CHANGE gives FROM_KEYWORD_PAGE_CHANGE. PAGE_BRAND and OTHER each map to a single value,
     * whatever the trigger.
     */
    private fun getAnalyticsInput(origin: SearchOrigin, trigger: SearchTrigger): BLGSearchAnalyticsInput {
        // Comes from the stored inputs. initSearchRequest sets hasChangedFilters to true on a
        // filter-driven search.
        val isFilter = _uiState.value.searchInputs?.hasChangedFilters == true

        val trackingTrigger = when (origin) {
            SearchOrigin.NAVIGATION -> when (trigger) {
                SearchTrigger.INITIAL -> BLGSearchAnalyticsTrigger.FROM_NAVIGATION_INITIAL
                SearchTrigger.PAGE_CHANGE -> BLGSearchAnalyticsTrigger.FROM_NAVIGATION_PAGE_CHANGE
                SearchTrigger.FILTERS_CHANGE -> BLGSearchAnalyticsTrigger.FROM_NAVIGATION_FILTERS_CHANGE
                SearchTrigger.SORT_CHANGE -> BLGSearchAnalyticsTrigger.FROM_NAVIGATION_SORT_CHANGE
            }
            SearchOrigin.KEYWORD -> when (trigger) {
                SearchTrigger.INITIAL -> BLGSearchAnalyticsTrigger.FROM_KEYWORD_INITIAL
                SearchTrigger.PAGE_CHANGE -> BLGSearchAnalyticsTrigger.FROM_KEYWORD_PAGE_CHANGE
                SearchTrigger.FILTERS_CHANGE -> BLGSearchAnalyticsTrigger.FROM_KEYWORD_FILTERS_CHANGE
                SearchTrigger.SORT_CHANGE -> BLGSearchAnalyticsTrigger.FROM_KEYWORD_SORT_CHANGE
            }
            SearchOrigin.PAGE_BRAND -> BLGSearchAnalyticsTrigger.PRODUCT_PAGE_BRAND
            SearchOrigin.OTHER -> BLGSearchAnalyticsTrigger.OTHER
        }

        // The consent state from isAlgoliaAccepted travels with the user token and loyalty program
        // in the same analytics input.
        return BLGSearchAnalyticsInput(
            filtersChanged = isFilter,
            trigger = trackingTrigger,
            userToken = AttraqtManager.attraqtUUID,
            userLoyaltyProgram = userRepo.loyalty?.bLGLoyaltyProgram,
            isUserOptIn = privacyManager.isAlgoliaAccepted()
        )
    }

    /**
     * Builds the key under which catalogRepo stores this listing's comparator. For example,
     * Category with slug "tv" gives "category_tv". Because of Kotlin string templates, a
     * SearchTerm with a null term gives "term_null". The same mode always gives the same key, so
     * going back to a listing reuses its comparator list.
     */
    fun createComparatorIdentifier(searchMode: ProductSearchMode) {
        val newID = when (searchMode) {
            is ProductSearchMode.Category -> "category_${searchMode.slug}"
            is ProductSearchMode.RedirectionLink -> "redirect_${searchMode.link}"
            is ProductSearchMode.SearchTerm -> "term_${searchMode.term}"
        }
        _uiState.value = _uiState.value.copy(comparatorIdentifier = newID)
    }

    /**
     * Turns search items into display rows. Each ad whose content is multi-product or
     * product-with-suggestions becomes one full-width ContentSponsored. Every other item,
     * including other ad kinds, is paired into two-column ContentRows. For example, [P0, P1, Ad2,
     * P3, P4] gives Row[P0,P1], Sponsored(Ad2), Row[P3,P4]. [P0, Ad1, P2] gives Sponsored(Ad1)
     * first, then a row pairing P0 with P2. An empty item list gives an empty list, with no
     * loader.
     */
    private fun generateItemsToDisplayList(result: BLGSearchResult): List<Any> {
        // Copies the map so existing per-ad UI state survives. loadMoreContent regenerates rows
        // from the whole combined list, and each already-seen ad keeps its tracked flags.
        val sponsoredState = _uiState.value.sponsoredContentsState.toMutableMap()
        val itemToDisplayList = mutableListOf<Any>()
        var isFirstRowItemEmpty = true
        var firstRowItem: BLGSearchItem? = null
        if (result.items.isNotEmpty()) {
            Timber.d("---PAGE LIST--- : Start")
            result.items.forEachIndexed { index, item ->
                when {
                    (item as? BLGSearchItemProductsAd)?.productsAd?.content is BLGMultiProductsAdContent
                            || (item as? BLGSearchItemProductsAd)?.productsAd?.content is BLGProductAndSuggestionsAdContent -> {
                        Timber.d("---PAGE LIST--- : Add sponsored item row")
                        // Entries are keyed by the search item itself, so an equal item met again
                        // keeps its existing state.
                        if (!sponsoredState.containsKey(item)) {
                            sponsoredState[item] = SponsoredContentUIState()
                        }
                        itemToDisplayList.add(
                            ContentSponsored(
                                content = item as BLGSearchItemProductsAd,
                                index = index
                            )
                        )
                    }
                    else -> {
                        // No item is waiting for a partner. The current item either starts a new
                        // row or, when it is the last item, stands alone.
                        if (isFirstRowItemEmpty) {
                            Timber.d("---PAGE LIST--- : first row item is null")
                            // The final item with no partner gets a one-item row. For example, in
                            // [P0, P1, P2] the item P2 becomes Row[P2] with index 2.
                            if (index == result.items.lastIndex) {
                                Timber.d("---PAGE LIST--- : but last index -> full row item : $item")
                                itemToDisplayList.add(
                                    ContentRow(
                                        listOf(item),
                                        index
                                    )
                                )
                                isFirstRowItemEmpty = true
                            } else {
                                Timber.d("---PAGE LIST--- : store firstrowitem : $item")
                                // Held back until the next non-ad item arrives. Ads met in between
                                // are added first, so they show above this pending row.
                                firstRowItem = item
                                isFirstRowItemEmpty = false
                            }
                        } else {
                            Timber.d("---PAGE LIST--- : first row item is present")
                            Timber.d("---PAGE LIST--- : add row with first item : $firstRowItem and second item : $item")
                            // Completes the pending pair. Both flags are then reset so the next
                            // item starts a new row.
                            itemToDisplayList.add(
                                ContentRow(
                                    listOf(firstRowItem!!, item),
                                    index - 1
                                )
                            )
                            firstRowItem = null
                            isFirstRowItemEmpty = true
                        }
                    }
                }
            }
            // Handles a pending item left over when the list ends with an ad. For example, [P0,
            // Ad1] ends with Row[P0] placed after the sponsored row.
            if (!isFirstRowItemEmpty) {
                itemToDisplayList.add(
                    ContentRow(
                        listOf(firstRowItem!!),
                        result.items.lastIndexOf(firstRowItem)
                    )
                )
            }
            // If hasNextPage then add loading
            if (result.pageInfo.hasNextPage) {
                itemToDisplayList.add(LoaderItem)
            }
        }
        // Written even when no ads were found, so entries are created only for ads present in this
        // result.
        _uiState.value = _uiState.value.copy(sponsoredContentsState = sponsoredState)
        return itemToDisplayList
    }

    /**
     * Fetches the page after the one stored in searchResults. The new items are appended and the
     * full row list is rebuilt. isLoadingProducts is not touched, so the full-screen loader stays
     * hidden. It does nothing while a page load is running or before the first results exist.
     */
    fun loadMoreContent() {
        val searchInputs = _uiState.value.searchInputs
        val searchResults = _uiState.value.searchResults
        val searchMode = searchInputs?.searchMode
        // After a redirect-link search, applySearchResult has already rewritten the mode to
        // SearchTerm. Paging therefore always reaches the plain search call below.
        if (!isLoadingMoreContent && searchInputs != null && searchMode != null && searchResults != null) {
            // Set synchronously before launching, so a second call made before the coroutine runs
            // is ignored.
            isLoadingMoreContent = true
            val selectedFilters = searchInputs.selectedFilters
            // Uses the sort the server reports as active, not the one stored in searchInputs.
            val sort = searchResults.activeSortPreset
            viewModelScope.launchApiRequest(
                coroutineName = "search",
                exceptionBlock = {
                    isLoadingMoreContent = false
                    displayError(it)
                },
                executableBlock = {
                    val isAlgoliaAccepted = privacyManager.isAlgoliaAccepted()
                    val isSponsoredContentEnabled = productRepo.isSponsoredContentEnabled()
                    val term = (searchMode as? ProductSearchMode.SearchTerm)?.term
                    val slug = (searchMode as? ProductSearchMode.Category)?.slug
                    val selectedStore = if (_uiState.value.searchInputs?.isStoreAvailabilityChecked == true) {
                        // Read inside the coroutine, so a store picked while the request was
                        // queued is still used. The store is only sent when availability filtering
                        // is switched on.
                        _uiState.value.searchInputs?.selectedStore
                    } else {
                        null
                    }
                    val repository = kmm.searchRepository
                    val nextPage = searchResults.pageInfo.page + 1
                    // User identifiers are only sent when search cookies and sponsored content are both allowed
                    val encryptedExternalId =
                        if (isAlgoliaAccepted && isSponsoredContentEnabled) userRepo.getEncryptedExternalId() else null
                    val attraqtId =
                        if (isAlgoliaAccepted && isSponsoredContentEnabled) AttraqtManager.attraqtUUID else null
                    val result = repository.search(
                        term,
                        slug,
                        selectedFilters,
                        sort,
                        nextPage,
                        gridStartOffset = 0,
                        customerId = encryptedExternalId,
                        sessionId = attraqtId,
                        storeCode = selectedStore?.store?.siteId,
                        analytics = getAnalyticsInput(
                            if (searchMode is ProductSearchMode.SearchTerm) SearchOrigin.KEYWORD else SearchOrigin.NAVIGATION,
                            SearchTrigger.PAGE_CHANGE
                        )
                    ).checkResult()
                    val products =
                        result.items
                            .mapNotNull { (it as? BLGSearchItemProduct)?.product }
                    val ads =
                        result.items
                            .filterIsInstance<BLGSearchItemProductsAd>()
                    trackSponsoredLoading(ads)
                    val categoriesHierarchy =
                        (result.context.details as? BLGSearchContextCategoryDetails)?.hierarchy
                    _uiState.value.page?.let { page ->
                        trackingRepo.trackProducts(
                            page = page,
                            blgProducts = products
                        )
                        // Only the newly fetched products are tracked, not the whole list so far.
                        trackingRepo.trackPrividexProducts(
                            blgProducts = products,
                            breadCrumb = categoriesHierarchy
                        )
                    }

                    val newSearchResult =
                        searchResults.copy(items = searchResults.items + result.items, pageInfo = result.pageInfo)
                    val newDisplayItems =
                        generateItemsToDisplayList(newSearchResult)
                    withContext(Dispatchers.Main) {
                        // The combined results and rebuilt rows are published together on the main
                        // thread.
                        _uiState.value = _uiState.value.copy(
                            searchResults = newSearchResult,
                            itemsToDisplay = newDisplayItems
                        )
                        // Cleared only after the new pageInfo is stored. This way the next call
                        // computes its page number from the updated value.
                        isLoadingMoreContent = false
                    }
                }
            )
        }
    }

    /**
     * Snapshots three store sources on the calling thread: the list store code saved by
     * selectStore, the last known device location and the favorite shop code.
     * loadUserFavoriteStoreRequest tries them in that order. A missing list code becomes empty and
     * so falls through to the next source.
     */
    private fun loadUserFavoriteStore() {
        val local = userRepo.productsListStoreCode.orEmpty()
        val position = geolocation.lastUserLocation
        val favorite = userRepo.favoriteShopCode

        viewModelScope.launchApiRequest(
            coroutineName = "getFavoriteStore",
            executableBlock = { loadUserFavoriteStoreRequest(local, position, favorite) }
        )
    }

    /**
     * getPage is null when no page has been set and the mode is not a keyword search. In that case
     * nothing is tracked.
     */
    fun trackNavigationClick(clickName: String, category: String) {
        getPage()?.let {
            trackingRepo.trackClickNavigation(
                source = it,
                clickName = clickName,
                category = category
            )
        }
    }

    /**
     * A null tracking object is still forwarded, as null URLs. The repository receives the call
     * either way.
     */
    fun trackSponsoredContentView(tracking: BLGSponsoredTracking?, isVideo: Boolean = false) {
        trackingRepo.trackSponsoredContentView(
            tracking?.viewedUrl,
            tracking?.videoPlayedUrl,
            isVideo
        )
    }

    /**
     * Forwards the ad's view-duration URL with the progress value the UI reports.
     */
    fun trackSponsoredContentViewProgress(tracking: BLGSponsoredTracking?, progress: Int) {
        trackingRepo.trackSponsoredContentViewProgress(
            tracking?.viewDurationUrl,
            progress
        )
    }

    /**
     * toMutableMap copies only the map. The SponsoredContentUIState objects are shared, so setting
     * hasVisibilityBeenTracked also changes the object held by the previous state. itemsToDisplay
     * is then reassigned as a new list instance.
     */
    fun setSponsoredContentVisibilityTracked(content: BLGMultiProductsAdContent) {
        val sponsoredContentState = _uiState.value.sponsoredContentsState.toMutableMap()
        val items = _uiState.value.itemsToDisplay
        items?.map { item ->
            if (item is ContentSponsored && item.content.productsAd.content == content) {
                sponsoredContentState[item.content]?.hasVisibilityBeenTracked = true

                _uiState.value = _uiState.value.copy(sponsoredContentsState = sponsoredContentState)
            }
        }

        _uiState.value = _uiState.value.copy(
            itemsToDisplay = items?.toMutableList()
        )
    }

    /**
     * Drops every per-ad state. generateItemsToDisplayList recreates the entries on the next
     * build. Load tracking is then sent again for every ad in the current results.
     */
    fun resetTrackingSponsored() {
        _uiState.value = _uiState.value.copy(
            sponsoredContentsState = emptyMap(),
        )

        _uiState.value.searchResults?.let { result ->
            result.items
                ?.mapNotNull { it as? BLGSearchItemProductsAd }
                ?.let { ads -> trackSponsoredLoading(ads) }
        }
    }

    /**
     * Sends one load-tracking call per ad. The loaded URL may be null when the ad has no tracking
     * data.
     */
    fun trackSponsoredLoading(items: List<BLGSearchItemProductsAd>) {
        items.forEach { item ->
            trackingRepo.trackSponsoredLoading(
                urlLoading = item.productsAd.kaminoTracking?.loadedUrl
            )
        }
    }

    /**
     * Pairs the ad's click URL with the product opened from it.
     */
    fun trackSponsoredProductRedirect(tracking: BLGSponsoredTracking?, productId: String) {
        trackingRepo.trackSponsoredProductRedirect(
            tracking?.clickedUrl,
            productId
        )
    }

    /**
     * Reports the play state and progress, using the ad's clicked URL.
     */
    fun trackSponsoredVideoStateChange(
        tracking: BLGSponsoredTracking?,
        isPlaying: Boolean,
        progress: Int
    ) {
        trackingRepo.trackSponsoredVideoStateChange(
            tracking?.clickedUrl,
            isPlaying,
            progress
        )
    }

    /**
     * Reports mute changes with the ad's clicked URL.
     */
    fun trackSponsoredVideoSound(tracking: BLGSponsoredTracking?, isMute: Boolean) {
        trackingRepo.trackSponsoredVideoSound(
            tracking?.clickedUrl,
            isMute
        )
    }

    /**
     * Does nothing when content is null. When the video leaves view, its resume time is stored in
     * the matching ad's state so playback can continue from there. Visibility tracking is sent for
     * both entering and leaving view.
     */
    fun trackSponsoredVideoVisibility(
        tracking: BLGSponsoredTracking?,
        content: BLGMultiProductsAdContent?,
        isVisible: Boolean,
        progress: Int,
        resumeTime: Long
    ) {
        if (content != null) {
            if (!isVisible) {
                val sponsoredContentState = _uiState.value.sponsoredContentsState.toMutableMap()
                val items = _uiState.value.itemsToDisplay
                items?.map { item ->
                    if (item is ContentSponsored && item.content.productsAd.content == content) {
                        sponsoredContentState[item.content]?.videoResumeTime = resumeTime

                        _uiState.value =
                            _uiState.value.copy(sponsoredContentsState = sponsoredContentState)
                    }
                }
                _uiState.value = _uiState.value.copy(
                    itemsToDisplay = items?.toMutableList()
                )
            }
            trackingRepo.trackSponsoredVideoVisibility(
                urlTrackingVideo = tracking?.videoPlayedUrl,
                isVisible = isVisible,
                progress = progress
            )
        }
    }

    /**
     * Stores the last video step reached in the matching ad's state, then reports it. Nothing
     * happens when content is null.
     */
    fun trackSponsoredVideoStep(
        tracking: BLGSponsoredTracking?,
        content: BLGMultiProductsAdContent?,
        step: Int
    ) {
        if (content != null) {
            val sponsoredContentState = _uiState.value.sponsoredContentsState.toMutableMap()
            val items = _uiState.value.itemsToDisplay
            items?.map { item ->
                if (item is ContentSponsored && item.content.productsAd.content == content) {
                    sponsoredContentState[item.content]?.trackedVideoStep = step

                    _uiState.value =
                        _uiState.value.copy(sponsoredContentsState = sponsoredContentState)
                }
            }
            _uiState.value = _uiState.value.copy(
                itemsToDisplay = items?.toMutableList()
            )
            trackingRepo.trackSponsoredVideoStep(
                urlTrackingVideo = tracking?.videoPlayedUrl,
                step = step
            )
        }
    }

    /**
     * isRight tells the repository which way the user scrolled the ad's carousel.
     */
    fun trackSponsoredNavigation(tracking: BLGSponsoredTracking?, isRight: Boolean) {
        trackingRepo.trackSponsoredNavigation(
            tracking?.clickedUrl,
            isRight
        )
    }

    fun trackSponsoredRedirection(tracking: BLGSponsoredTracking?) {
        trackingRepo.trackSponsoredRedirection(tracking?.clickedUrl)
    }

    /**
     * Tracking is sent before the request, so it happens even if adding fails. The event name
     * depends on the mode: keyword, redirect link, or anything else, including no mode.
     */
    fun addProductToComparator(product: BLGProductLight, position: Int) {
        trackingRepo.trackEventAPIPerformance(PerformancePaymentEventType.COMPARE_BUTTON)
        trackingRepo.trackAlgoliaProductClick(
            eventName = when (_uiState.value.searchInputs?.searchMode) {
                is ProductSearchMode.SearchTerm -> "comparator_fromListSearch"
                is ProductSearchMode.RedirectionLink -> "comparator_fromListOpeCO"
                else -> "comparator_fromListPage"
            },
            indexName = _uiState.value.searchResults?.searchTargetedIndexName,
            offerId = product.offerId,
            queryId = _uiState.value.searchResults?.searchId,
            position = position
        )
        // Known repository exceptions map to specific error strings and everything else maps to a
        // generic one. On success, the new list is broadcast as a ComparatorUpdatedEvent for other
        // screens. It is also stored here directly as offer ids, and a null result becomes an
        // empty list.
        viewModelScope.launchApiRequest(
            coroutineName = "addProductToComparator",
            exceptionBlock = {
                when (it) {
                    is CatalogRepo.ComparatorMaxProductsException -> {
                        displayComparatorError(R.string.error_comparator_max_size)
                    }
                    is CatalogRepo.ComparatorNotComparableException -> {
                        displayComparatorError(R.string.error_comparator_products_not_comparable)
                    }
                    else -> {
                        displayComparatorError(R.string.error_comparator_not_available)
                    }
                }
            },
            executableBlock = {
                val comparisons = catalogRepo.addProductToComparator(
                    _uiState.value.comparatorIdentifier.toString(),
                    product.offerId
                )
                val offerIds = comparisons?.map { it.product.leadOffer.offerId }
                emitAppEventUseCase(
                    AppEvent.ComparatorUpdatedEvent(
                        newList = comparisons,
                        listName = _uiState.value.comparatorIdentifier.toString()
                    )
                )
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(comparatorList = offerIds ?: emptyList())
                }
            }
        )
    }

    /**
     * Any failure shows the generic comparator error. The success path broadcasts the new list and
     * then stores it through updateComparatorList on the main thread.
     */
    fun removeProductFromComparator(productId: String) {
        viewModelScope.launchApiRequest(
            coroutineName = "removeProductFromComparator",
            exceptionBlock = {
                displayComparatorError(R.string.error_comparator_not_available)
            },
            executableBlock = {
                val comparisons = catalogRepo.removeProductFromComparator(
                    _uiState.value.comparatorIdentifier.toString(),
                    productId
                )
                emitAppEventUseCase(
                    AppEvent.ComparatorUpdatedEvent(
                        newList = comparisons,
                        listName = _uiState.value.comparatorIdentifier.toString()
                    )
                )
                withContext(Dispatchers.Main) {
                    updateComparatorList(comparisons)
                }
            }
        )
    }

    /**
     * Runs synchronously on the caller's thread, with no coroutine and no app event. appEvent
     * calls it when a removal event carries no offer id and removeAll is set.
     */
    fun removeAllProductsFromComparator() {
        catalogRepo.removeAllProductsFromComparator(_uiState.value.comparatorIdentifier.toString())
        _uiState.value = _uiState.value.copy(
            comparatorList = emptyList()
        )
    }

    /**
     * Keeps only each comparison's lead offer id. A null list clears the stored list.
     */
    fun updateComparatorList(newList: List<ProductComparison>?) {
        _uiState.value = _uiState.value.copy(
            comparatorList = (newList ?: emptyList()).map { it.product.leadOffer.offerId }
        )
    }

    fun changeShowComparatorState(show: Boolean) {
        _uiState.value = _uiState.value.copy(
            showComparator = show
        )
    }

    /**
     * Stores a string resource id. The UI shows it and then calls clearComparatorError.
     */
    private fun displayComparatorError(errorMessage: Int) {
        _uiState.value = _uiState.value.copy(
            comparatorError = errorMessage
        )
    }

    fun clearComparatorError() {
        _uiState.value = _uiState.value.copy(
            comparatorError = null
        )
    }

    /**
     * Also clears the loading flag, because exception blocks that call this may have no final
     * block of their own.
     */
    private fun displayError(exception: Throwable) {
        _uiState.value = _uiState.value.copy(
            isLoadingProducts = false,
            error = ProductSearchError(exception)
        )
    }

    // public functions for actions

    public fun redirectUrl(url: String) {
        // If no displayer is registered, the method returns without opening anything.
        deepLinkManager.open(
            uri = Uri.parse(url),
            displayer = deepLinkManager.displayer ?: return
        )
    }

    /**
     * Keyword searches first send a product-result event with the term, or an empty string when
     * the term is null. Every mode then sends click tracking with the result's search id and index
     * name, either of which may be null.
     */
    public fun redirectProduct(product: BLGProductLight, position: Int) {
        (_uiState.value.searchInputs?.searchMode as? ProductSearchMode.SearchTerm)?.let {
            trackingRepo.trackPrividexSearchResult(
                InternalSearch.PRODUCTS,
                it.term.orEmpty()
            )
        }

        trackingRepo.trackAlgoliaProductClick(
            eventName = when (_uiState.value.searchInputs?.searchMode) {
                is ProductSearchMode.SearchTerm -> "viewProduct_fromListSearch"
                is ProductSearchMode.RedirectionLink -> "viewProduct_fromListOpeCO"
                else -> "viewProduct_fromListPage"
            },
            indexName = _uiState.value.searchResults?.searchTargetedIndexName,
            offerId = product.offerId,
            queryId = _uiState.value.searchResults?.searchId,
            position = position
        )

        // The search id and index name go to the product screen. Bundle.putString accepts null
        // values.
        val args = Bundle()
        args.putString(
            "product_algolia_query_id",
            _uiState.value.searchResults?.searchId
        )
        args.putString(
            "product_algolia_index_name",
            _uiState.value.searchResults?.searchTargetedIndexName
        )

        // Bundles open the "bundle" route with only the product id. Other products also pass their
        // offer id to the "product" route.
        if (product.isBundle()) {
            args.apply {
                putString("product_id", product.elsaviaProductId)
            }
            deepLinkManager.navigate("bundle", args)
        } else {
            args.apply {
                putString("product_id", product.elsaviaProductId)
                putString("product_offer_id", product.offerId)
            }
            deepLinkManager.navigate("product", args)
        }
    }

    /**
     * Showing tracks a modal screen named after the price type. REFERENCE and NEW have their own
     * names, and any other type, including null, uses the third name. Hiding always clears the
     * stored price type.
     */
    fun showPriceTypeDialog(show: Boolean, priceType: BLGPriceType? = null) {
        if (show) {
            trackingRepo.trackCSQScreen(
                screenCategory = "Page List",
                screenName = when (priceType) {
                    BLGPriceType.REFERENCE -> "Page List - prix de référence"
                    BLGPriceType.NEW -> "Page List - prix du neuf"
                    else -> "Page List - ancien prix"
                },
                isModal = true
            )
            _uiState.value = _uiState.value.copy(dialogPriceType = priceType)
        } else {
            _uiState.value = _uiState.value.copy(dialogPriceType = null)
        }
    }

    /**
     * Does nothing before the first results arrive. Otherwise it tracks the click and opens the
     * filters route.
     */
    fun showFilters() {
        if (_uiState.value.searchResults != null) {
            getPage()?.let {
                trackingRepo.trackClickNavigation(
                    source = it,
                    clickName = "filtres",
                    category = "filtres_globaux"
                )
            }
            deepLinkManager.navigate("filters")
        }
    }

    /**
     * Before switching to a subcategory, the current mode is saved as the parent, but only if no
     * parent is saved yet. After nested moves, the parent stays the first listing. load must run
     * before initSearch so the search uses the new category's inputs.
     */
    fun navigateFromFilterToCategory(subCategory: BLGSearchCategoryFacetOption) {
        getPage()?.let {
            trackingRepo.trackClickNavigation(
                source = it,
                clickName = "filtres",
                label = subCategory.name.snake(),
                action = "activer",
                category = "categories"
            )
        }
        if (_uiState.value.parentSearchMode == null) {
            // set current mode as parent mode
            _uiState.value = _uiState.value.copy(parentSearchMode = _uiState.value.searchInputs?.searchMode)
        }
        load(ProductSearchMode.Category(subCategory.slug))
        initSearch(_uiState.value.searchInputs?.sort)
    }

    /**
     * Does nothing beyond tracking if no parent was saved. Otherwise the saved mode is reloaded
     * and searched. load itself leaves parentSearchMode alone, so the reset above sticks.
     */
    fun returnToParentCategory(subCategory: BLGSearchCategoryFacetOption) {
        getPage()?.let {
            trackingRepo.trackClickNavigation(
                source = it,
                clickName = "filtres",
                label = subCategory.name.snake(),
                action = "desactiver",
                category = "categories"
            )
        }
        val currentMode = _uiState.value.parentSearchMode
        // reset parent Mode
        _uiState.value = _uiState.value.copy(parentSearchMode = null)
        currentMode?.let { mode ->
            load(mode)
            initSearch(_uiState.value.searchInputs?.sort)
        }
    }

    /**
     * Removes one option from the first choice input whose code matches the facet and which
     * contains that option. For example, brand [a, b] minus b leaves brand [a]. Removing the last
     * option keeps the input with an empty list. The search re-runs even if nothing matched.
     */
    fun onClearChoiceFilter(
        value: BLGSearchChoiceFacetOption,
        choiceFacet: BLGSearchChoiceFacet
    ) {
        val inputs = _uiState.value.searchInputs ?: return
        val indexToChange = inputs.selectedFilters.indexOfFirst {
            it is BLGSearchFacetChoiceInput && it.code == choiceFacet.code && it.options.contains(value.code)
        }
        if (indexToChange > -1) {
            _uiState.value = _uiState.value.copy(
                searchInputs = inputs.copy(selectedFilters = inputs.selectedFilters.mapIndexed { index, input ->
                    var newInput = input
                    if (index == indexToChange) {
                        // The cast holds because indexOfFirst above only matched
                        // BLGSearchFacetChoiceInput entries.
                        if ((input as BLGSearchFacetChoiceInput).options
                                .contains(value.code)
                        ) {
                            val newOptions = input.options.toMutableList()
                            newOptions.remove(value.code)
                            newInput = input.copy(options = newOptions)
                        }
                    }
                    newInput
                })
            )
        }
        updateFilters()
    }

    /**
     * Removes the first whole bracket input with the facet's code, then re-runs the search even if
     * none matched.
     */
    fun onClearBracketFilter(bracketFacet: BLGSearchBracketFacet) {
        val inputs = _uiState.value.searchInputs ?: return
        val indexToRemove = inputs.selectedFilters.indexOfFirst {
            it is BLGSearchFacetBracketInput && it.code == bracketFacet.code
        }
        if (indexToRemove > -1) {
            _uiState.value = _uiState.value.copy(searchInputs = inputs.copy(selectedFilters = inputs.selectedFilters.toMutableList().apply {
                removeAt(indexToRemove)
            }))
        }
        updateFilters()
    }

    /**
     * Calls initSearch without a filter list. initSearchRequest then falls back to the filters now
     * in state and reports the trigger as INITIAL.
     */
    private fun updateFilters() {
        val sort = _uiState.value.searchInputs?.sort
        _uiState.value = _uiState.value.copy(
            isLoadingProducts = true,
            error = null
        )
        initSearch(
            sort = sort
        )
    }

    /**
     * Tracks the click before opening the search route.
     */
    fun search() {
        trackNavigationClick("local_search", "select")
        deepLinkManager.navigate("search")
    }

    fun redirectWishlist() {
        deepLinkManager.navigate("wishlists")
    }

    /**
     * A null url does nothing.
     */
    fun webBrowse(url: String?) {
        url?.let {
            deepLinkManager.open(
                uri = Uri.parse(url) ?: return
            )
        }
    }

    /**
     * Skipped while a search is loading, because initSearchRequest already fetches the comparator
     * list for the new results. A failure here sets the screen error, not comparatorError.
     */
    fun updateComparator() {
        if (!_uiState.value.isLoadingProducts) {
            viewModelScope.launchApiRequest(
                coroutineName = "updateComparator",
                exceptionBlock = { displayError(it) },
                executableBlock = {
                    val comparisons = catalogRepo.getComparatorList(_uiState.value.comparatorIdentifier.toString()).filterNotNull()
                    withContext(Dispatchers.Main) { updateComparatorList(comparisons) }
                }
            )
        }
    }

    /**
     * Sends the listing screen name to the screen tracker, with no modal flag.
     */
    fun trackPage() {
        trackingRepo.trackCSQScreen(
            screenCategory = "Page List",
            screenName = "Page List"
        )
    }

    /**
     * Showing tracks the sponsored-content modal and fills the dialog text from the DSA text
     * stored by applySearchResult.
     */
    fun showSponsoredContentDialog(
        show: Boolean,
        advertiserName: String? = null,
        paidBy: String? = null
    ) {
        // A single snapshot is used for both branches, so each branch writes one copy of the same
        // state.
        val currentState = _uiState.value
        if (show) {
            trackingRepo.trackCSQScreen(
                screenCategory = "Page List",
                screenName = "Page List - produit sponsorisé",
                isModal = true
            )
            // Placeholders $advertiserName$ and $paidBy$ are replaced in the DSA text, and a
            // null name or payer becomes empty. Hiding sets the dialog text to null.
            _uiState.value = currentState.copy(
                dialogSponsoredText = (currentState.sponsoredDSAText ?: "")
                    .replace("\$advertiserName\$", advertiserName ?: "")
                    .replace("\$paidBy\$", paidBy ?: "")

            )
        } else {
            _uiState.value = currentState.copy(
                dialogSponsoredText = null
            )
        }
    }

    /**
     * Opens the privacy settings route, for example from the sponsored-content dialog.
     */
    fun redirectToPrivacySettings() {
        deepLinkManager.navigate("privacy")
    }

    /**
     * Passing null hides the wishlist toast.
     */
    fun changeToastContent(toastContent: WishlistToastContent?) {
        _uiState.value = _uiState.value.copy(toastContent = toastContent)
    }

    /**
     * Tracking is skipped when no page is known.
     */
    fun trackWishlistClick(isModifyClicked: Boolean) {
        getPage()?.let {
            trackingRepo.trackWishlistToastClick(
                page = it,
                isModifyClicked = isModifyClicked
            )
        }
    }

    /**
     * Stores the toggle and re-runs the search with the sort the server reported as active.
     * initSearchRequest sends the store's site id only while the toggle is on and a store is
     * selected.
     */
    fun updateStoreAvailabilityCheck(checked: Boolean) {
        getPage()?.let {
            trackingRepo.trackClickNavigation(
                source = it,
                clickName = "disponibilite_magasin",
                action = if (checked) "activer" else "desactiver",
                category = "toggle"
            )
        }

        val inputs = _uiState.value.searchInputs
        _uiState.value = _uiState.value.copy(
            searchInputs = inputs?.copy(isStoreAvailabilityChecked = checked)
        )

        initSearch(
            sort = _uiState.value.searchResults?.activeSortPreset
        )
    }

    /**
     * Only opening the picker is tracked. Closing just hides it.
     */
    fun showStorePicker(show: Boolean) {
        if (show) {
            getPage()?.let {
                trackingRepo.trackClickNavigation(
                    source = it,
                    clickName = "disponibilite_magasin",
                    category = "selection"
                )
            }
        }
        _uiState.value = _uiState.value.copy(showStorePicker = show)
    }

    /**
     * Saving the site id in productsListStoreCode makes loadUserFavoriteStoreRequest prefer this
     * store on later loads. Selecting a store always switches availability filtering on, which
     * re-runs the search.
     */
    fun selectStore(store: StoreData) {
        userRepo.productsListStoreCode = store.store.siteId
        val inputs = _uiState.value.searchInputs
        _uiState.value = _uiState.value.copy(
            searchInputs = inputs?.copy(selectedStore = store),
            showStorePicker = false
        )

        updateStoreAvailabilityCheck(true)
    }

    // Analytics

    fun getPage(): Page? {
        // Keyword searches always report Page.SEARCH, whatever page is stored.
        if ((_uiState.value.searchInputs?.searchMode as? ProductSearchMode.SearchTerm) != null) {
            return Page.SEARCH
        }
        // With no stored page there is nothing to report, and callers skip their tracking.
        val page = _uiState.value.page ?: return null
        // Products are gathered only to test whether any exist. Category details are added only
        // when the results contain products.
        val products = ArrayList<BLGProductLight>()
        _uiState.value.searchResults?.items?.let {
            it.forEach { item ->
                if (item is BLGSearchItemProduct) {
                    products.add(item.product)
                }
            }
        }
        // Adds up to three snake-cased category titles from the result hierarchy. For example, a
        // two-level hierarchy gives category1 and category2, with category3 null.
        return if (products.isNotEmpty()) {
            val context =
                _uiState.value.searchResults?.context
            val categoriesHierarchy =
                (context?.details as? BLGSearchContextCategoryDetails)?.hierarchy
            val category1 =
                categoriesHierarchy?.getOrNull(0)?.title?.snake()
            val category2 =
                categoriesHierarchy?.getOrNull(1)?.title?.snake()
            val category3 =
                categoriesHierarchy?.getOrNull(2)?.title?.snake()

            Page.CustomPage(
                page,
                category1,
                category2,
                category3
            )
        } else {
            page
        }
    }

    /**
     * Suspends for as long as collectAppEventUseCase keeps collecting. This class also emits
     * ComparatorUpdatedEvent itself, so its own add and remove also reach updateComparatorList
     * here.
     */
    suspend fun appEvent() {
        collectAppEventUseCase(
            action = { event: AppEvent ->
                when (event) {
                    is AppEvent.ComparatorRemove -> {
                        // An offer id removes that single product. Without one, everything is
                        // removed only when removeAll is set.
                        event.offerId?.let {
                            removeProductFromComparator(it)
                        } ?: run {
                            if (event.removeAll) {
                                removeAllProductsFromComparator()
                            }
                        }
                    }
                    is AppEvent.ComparatorVisibilityProductPageEvent -> {
                        changeShowComparatorState(event.show)
                    }
                    is AppEvent.ComparatorUpdatedEvent -> {
                        updateComparatorList(event.newList)
                    }
                    else -> Unit
                }
            }
        )
    }

    /**
     * Runs the first-page request for the given mode. It handles an external redirect, sends
     * tracking by mode, builds rows, fetches the comparator and then applies everything on the
     * main thread.
     */
    private suspend fun initSearchRequest(
        searchMode: ProductSearchMode,
        sort: BLGSearchSort?,
        hasSortChanged: Boolean,
        fromFilters: Boolean,
        filtersInputs: List<BLGSearchFacetInput>,
        parentSearchMode: ProductSearchMode?,
        searchSuggestionType: String?,
    ) {
        // Both values are read once and used for the session id and the encrypted customer id
        // below.
        val algoliaAccepted = privacyManager.isAlgoliaAccepted()
        val isSponsoredAllowed = productRepo.isSponsoredContentEnabled()
        // A sort change wins over a filter change. For example, fromFilters true with a changed
        // sort reports SORT_CHANGE.
        val searchTrigger =
            when {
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
        // Each branch requests page 0, with RELEVANCE when no sort is given. The redirect-link
        // branch sends no filters or store code.
        val result =
            (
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
                                gridStartOffset = 0,
                                customerId = externalId,
                                sessionId = uuid,
                                analytics = getAnalyticsInput(SearchOrigin.NAVIGATION, searchTrigger),
                            )
                        }
                    else -> {
                        if (fromFilters) {
                            // Only a filter-driven search updates state before the request. It
                            // shows loading and stores the new filters marked as changed.
                            _uiState.value = _uiState.value.copy(isLoadingProducts = true, parentSearchMode = parentSearchMode, searchInputs = _uiState.value.searchInputs?.copy(selectedFilters = filtersInputs.toMutableList(), hasChangedFilters = true))
                        }
                        // Only one of searchTerm and categorySlug is set, depending on the mode.
                        // The other stays null.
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
                        // An empty list falls back to the filters already in state. This lets
                        // updateFilters search with the edited selection.
                        var inputs = filtersInputs
                        if (filtersInputs.isEmpty()) {
                            inputs = _uiState.value.searchInputs?.selectedFilters ?: listOf()
                        }
                        // The store code is sent only while availability filtering is checked and
                        // a store is selected.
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
                            gridStartOffset = 0,
                            customerId = externalId,
                            sessionId = uuid,
                            storeCode = siteId,
                            analytics = getAnalyticsInput(if (searchMode is ProductSearchMode.SearchTerm) SearchOrigin.KEYWORD else SearchOrigin.NAVIGATION, searchTrigger),
                        )
                    }
                }
            ).checkResult()

        // A non-blank external redirect opens that URL on the main thread and stops here. No
        // tracking, rows or state update follow. initSearch's final block still clears the loading
        // flag.
        val externalRedirection = result.externalRedirection.takeIfNotBlank()
        if (externalRedirection != null) {
            withContext(Dispatchers.Main) {
                redirectUrl(externalRedirection)
            }
            return
        } else {
            // Plain products only, used for tracking. Ads are handled separately below.
            val products = result.items.filterIsInstance<BLGSearchItemProduct>().map { it.product }.toMutableList()
            val ads = result.items.filterIsInstance<BLGSearchItemProductsAd>()

            trackSponsoredLoading(ads)
            (searchMode as? ProductSearchMode.SearchTerm)?.let { termMode ->
                trackingRepo.sendAppsFlyerSearch(termMode.term ?: "", products.map { it.elsaviaProductId })
                trackingRepo.trackBatchSearch(searchTerm = termMode.term ?: "")
            }
            // Fetched here, off the main thread, so applySearchResult gets plain values.
            val isSponsoredDSAEnabled = productRepo.isSponsoredDSAEnabled()
            val sponsoredContentDisclaimer = productRepo.getSponsoredDSAText()
            var hierarchy: List<BLGCatalogCategory>? = null
            (result.context.details as? BLGSearchContextCategoryDetails)?.hierarchy?.let { h -> hierarchy = h }
            // Snake-cased titles of the active facets. They are sent with the category screen view
            // only when at least one exists.
            val facetPage =
                result.activeFilters.facets.map { facet ->
                    facet.title.snake()
                }
            // Category mode sends a screen view and stores a page built from the hierarchy.
            // Redirect-link mode sends a SEARCH screen view. Keyword mode sends search-result and
            // performance events with the total product count.
            when (searchMode as? ProductSearchMode.SearchTerm) {
                null -> {
                    when (searchMode as? ProductSearchMode.RedirectionLink) {
                        null -> {
                            // Built from the first two hierarchy levels. The third level only
                            // appears in the screen-view arguments.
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
                            // Stored before the product tracking below, so category products are
                            // tracked against this page.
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
                        query = (searchMode as? ProductSearchMode.SearchTerm)?.term ?: "",
                        results = result.pageInfo.totalNbProducts,
                        page = Page.SEARCH,
                        resultType = searchSuggestionType,
                    )
                    trackingRepo.trackPrividexSearchResults(
                        search = InternalSearch.PRODUCTS,
                        query = (searchMode as? ProductSearchMode.SearchTerm)?.term ?: "",
                    )
                    val perfInput = PerformancePaymentEventInput(
                            eventType = PerformancePaymentEventType.SEARCH_BAR,
                            totalResults = result.pageInfo.totalNbProducts,
                        )
                    trackingRepo.trackEventAPIPerformance(input = perfInput)
                }
            }
            // Skipped when no page is set. For category searches, this uses the page just stored.
            _uiState.value.page?.let { page ->
                trackingRepo.trackProducts(
                    page = page,
                    blgProducts = products,
                )
                trackingRepo.trackPrividexProducts(
                    blgProducts = products,
                    breadCrumb = hierarchy,
                )
            }
            val uiItemsList = generateItemsToDisplayList(result)
            // Fetched after the search, so the comparator state shown matches this listing's
            // identifier.
            val comparator = catalogRepo.getComparatorList(_uiState.value.comparatorIdentifier.toString()).filterNotNull()
            // All state produced by the request is published in one update on the main thread.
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

    /**
     * A redirect-link mode is rewritten as a keyword search on the result's keyword. From then on,
     * paging, getPage and click tracking treat it as a keyword search. Selected filters are
     * replaced by the server's active filters converted to inputs. The sort is stored as passed,
     * even when the request used the RELEVANCE default.
     */
    private fun applySearchResult(
        searchMode: ProductSearchMode,
        result: BLGSearchResult,
        sort: BLGSearchSort?,
        comparatorList: List<ProductComparison>?,
        items: List<Any>,
        isSponsoredDSAEnabled: Boolean,
        sponsoredDSAText: String,
    ) {
        var currentSearchMode = searchMode
        if (currentSearchMode is ProductSearchMode.RedirectionLink) {
            currentSearchMode = ProductSearchMode.SearchTerm(result.keyword)
        }
        val facetList: List<BLGSearchFacetInput> = result.activeFilters.toBLGSearchFacetInput()
        _uiState.value = _uiState.value.copy(
            isLoadingProducts = false,
            error = null,
            searchResults = result,
            itemsToDisplay = items,
            isDataLoaded = true,
            comparatorList = comparatorList?.map { it.product.leadOffer.offerId },
            searchInputs = _uiState.value.searchInputs?.copy(
                searchMode = currentSearchMode,
                selectedFilters = facetList,
                sort = sort
            ),
            isSponsoredDSAEnabled = isSponsoredDSAEnabled,
            sponsoredDSAText = sponsoredDSAText
        )
    }

    /**
     * Resolves a store in order of priority: saved list store code, then nearest store to the
     * device, then favorite shop. Stored codes use the store's own coordinates. The device branch
     * uses the user's position.
     */
    private suspend fun loadUserFavoriteStoreRequest(
        selectedStoreCode: String,
        userLocation: Location?,
        favoriteStoreCode: String?
    ) {
        val nearestStore: Store?
        val currentLatLng: LatLng?

        when {
            selectedStoreCode.isNotEmpty() -> {
                val allCoordinates = storeRepo.getCoordinates()
                nearestStore = storeRepo.findStoreById(selectedStoreCode)
                val siteLocation = allCoordinates.first { it.code == selectedStoreCode }
                currentLatLng = LatLng(siteLocation.lat, siteLocation.lon)
            }

            userLocation != null -> {
                val newNearestStoreCode =
                    storeRepo.getNearestStore(userLocation.toLatLng())?.first
                if (newNearestStoreCode != null) {
                    nearestStore = storeRepo.findStoreById(newNearestStoreCode.code)
                    currentLatLng = userLocation.toLatLng()
                } else {
                    nearestStore = null
                    currentLatLng = null
                }
            }

            favoriteStoreCode != null -> {
                val allCoordinates = storeRepo.getCoordinates()
                nearestStore = storeRepo.findStoreById(favoriteStoreCode)

                val siteLocation = allCoordinates.first { it.code == favoriteStoreCode }
                currentLatLng = LatLng(siteLocation.lat, siteLocation.lon)
            }

            else -> {
                nearestStore = null
                currentLatLng = null
            }
        }

        // When no store resolves, the existing selectedStore is kept, not cleared.
        nearestStore?.let { store ->
            _uiState.value = _uiState.value.copy(
                searchInputs = _uiState.value.searchInputs?.copy(
                    selectedStore = StoreData.from(store, currentLatLng)
                )
            )
        }
    }

    /**
     * Picks the trigger family in getAnalyticsInput. NAVIGATION and KEYWORD take the trigger into
     * account, while the other two ignore it.
     */
    enum class SearchOrigin {
        NAVIGATION,
        KEYWORD,         // Keyword Search
        PAGE_BRAND,      // Brand Page
        OTHER
    }

    /**
     * Set by initSearchRequest as INITIAL, FILTERS_CHANGE or SORT_CHANGE. loadMoreContent always
     * sends PAGE_CHANGE.
     */
    enum class SearchTrigger {
        INITIAL,
        PAGE_CHANGE,
        FILTERS_CHANGE,
        SORT_CHANGE
    }
}
