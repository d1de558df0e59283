/*
 * Renders the product search results screen with Jetpack Compose, backed by several Koin-provided
 * view models. ProductSearchScreen decides on first composition whether to start a new search or
 * reuse the current ProductSearchUiState. It then wires the top bar and ProductSearchContent to
 * that state. ProductsList flattens the state into a LazyColumn through productsListContent, which
 * lays out product rows two by two, sponsored banners, play-box ads, a loader and a footer.
 * Sponsored items report visibility and view progress back to ProductSearchViewModel. Comparator,
 * store picker, dialogs and toasts are shown as overlays driven by flags in the same state.
 */
package com.elsavia.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.search.BLGSearchContextKind
import elsavia.network.models.search.BLGSearchFacetChoiceInput
import elsavia.network.models.search.BLGSearchSort
import com.elsavia.core.R as CoreR
import com.elsavia.core.models.ProductSearchMode
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.utils.koinFragmentActivityViewModel
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import com.elsavia.data.models.search.SearchChoices
import com.elsavia.ui.search.comparator.ComparatorSummaryViewModel
import com.elsavia.ui.search.filter.FilterUiState
import com.elsavia.ui.search.filter.FiltersViewModel
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.lazy.LazyColumn
import com.elsavia.data.utils.orZero
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.sponsored.BLGProductsAds
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleLiteScreen
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.search.BLGSearchItem
import elsavia.network.models.search.BLGSearchItemProduct
import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.sponsored.BLGMultiProductsAdContent
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.BLGProductCardItem
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.ProductItemMode
import com.elsavia.core.ui.compose.designsystem.utils.isVisible
import fr.elsavia.designsystem.size.Radius
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import elsavia.network.models.sponsored.BLGProductAndSuggestionsAdContent
import elsavia.network.models.sponsored.BLGSimpleProductAdContent
import elsavia.network.models.sponsored.BLGVideoMedia
import com.elsavia.core.ui.compose.designsystem.combo1.sponsored.SponsoredProductItem
import com.elsavia.data.tracking.Page
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.zIndex
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.PriceTypeDialog
import com.elsavia.core.ui.compose.sponsored.SponsoredContentDialog
import com.elsavia.core.ui.compose.store.StorePicker
import com.elsavia.ui.search.comparator.ComparatorSummaryScreen
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.SideEffect
import elsavia.network.models.search.BLGSearchFacet
import elsavia.network.models.sponsored.BLGProductsAdContentLayout
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.PlayBoxCardItem
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.PlayBoxViewModel

/**
 * Entry composable, receiving the raw navigation arguments. searchType selects the search mode and
 * searchQuery feeds it; searchChoices only matter for the keyword mode. The product and filters
 * view models come from koinFragmentActivityViewModel, so they outlive this composable and keep
 * results and filter selections across navigation. The comparator, store picker and place search
 * models come from koinViewModel.
 */
@Composable
fun ProductSearchScreen(
    modifier: Modifier = Modifier,
    searchType: String,
    searchQuery: String,
    searchSuggestionType: String?,
    searchChoices: SearchChoices?,
    viewModel: ProductSearchViewModel = koinFragmentActivityViewModel(),
    filtersViewModel: FiltersViewModel = koinFragmentActivityViewModel(),
    comparatorSummaryViewModel: ComparatorSummaryViewModel = koinViewModel(),
    storePickerViewModel: StorePickerViewModel = koinViewModel(),
    placeSearchViewModel: PlaceBaseSearchViewModel = koinViewModel(),
    onBack: (() -> Unit)
) {
    // Keyed on Unit, so it runs each time the screen enters composition, including on return from
    // another destination, and never again while it stays composed.
    LaunchedEffect(Unit) {
        // Any searchType other than "redirectLink" or "category" falls back to a keyword search,
        // so an unknown type still searches searchQuery as a term.
        val searchMode = when (searchType) {
            "redirectLink" -> ProductSearchMode.RedirectionLink(searchQuery)
            "category" -> ProductSearchMode.Category(slug = searchQuery)
            else -> ProductSearchMode.SearchTerm(
                term = searchQuery,
                choices = searchChoices
            )
        }
        // All three checks read plain snapshots of the view models' state here rather than
        // collected Compose state, so they reflect what is stored when the effect starts.
        val hasLoadedData = viewModel.uiState.value.isDataLoaded
        // A mode counts as changed only if it differs from both the current mode and the parent
        // mode. Coming back to the parent category from a sub-category therefore does not trigger
        // a reload.
        val hasSearchModeChanged =
            ((searchMode != viewModel.uiState.value.searchInputs?.searchMode)
                    && (searchMode != viewModel.uiState.value.parentSearchMode))
        // Set by the filters flow when the user applied filters there; it forces a reload even if
        // the mode is unchanged.
        val dataPreviouslyChecked = filtersViewModel.uiState.value.checkFilters

        // A reload happens in any of three cases: nothing was loaded yet, the mode changed, or
        // filters are pending. Otherwise the existing results are shown as they are.
        if (!hasLoadedData || hasSearchModeChanged || dataPreviouslyChecked) {
            // 1 - New params come
            val value = filtersViewModel.uiState.value
            // Turns the incoming SearchChoices into facet inputs, one per choice keeping its code
            // and options. For example, two choices give a list of two inputs. Category and
            // redirect modes, or a keyword search without choices, give an empty list.
            val filters: List<BLGSearchFacetChoiceInput> = (searchMode as? ProductSearchMode.SearchTerm)?.let { searchModeKeyword ->
                mutableListOf<BLGSearchFacetChoiceInput>().apply {
                    addAll(
                        searchModeKeyword.choices?.choices?.map {
                            BLGSearchFacetChoiceInput(
                                code = it.code,
                                options = it.options
                            )
                        } ?: emptyList()
                    )
                }
            } ?: emptyList()

            // The filters path wins over the incoming arguments: it uses the mode, sort, inputs
            // and parent mode saved by FiltersViewModel. The fresh filters list built above is
            // ignored in this case.
            if (dataPreviouslyChecked) {
                // Acknowledging the flag first means the next entry into composition does not
                // replay the same filters.
                filtersViewModel.setFiltersChecked()
                // Falls back to the navigation mode only when the filters state has no mode of its
                // own.
                viewModel.load(value.searchMode ?: searchMode)
                viewModel.initSearch(
                    sort = value.sortMode,
                    fromFilters = true,
                    filtersInputs = value.inputs,
                    parentSearchMode = value.parentSearchMode
                )
            } else {
                // The previous results are cleared before loading, so nothing from the old search
                // shows under the new mode.
                viewModel.clearPreviousState()
                viewModel.load(searchMode)
                // The sort argument is evaluated after clearPreviousState and load have run, so it
                // is whatever sort those calls leave in the state.
                viewModel.initSearch(
                    sort = viewModel.uiState.value.searchInputs?.sort,
                    filtersInputs = filters,
                    searchSuggestionType = searchSuggestionType
                )
            }
        }
        // Called on every entry, whether or not a search was started.
        viewModel.appEvent()
    }
    // Runs once per composition of the screen; its onDispose pairs each entry with a hide of the
    // comparator on exit.
    DisposableEffect(Unit) {
        viewModel.trackPage()
        viewModel.resetTrackingSponsored()
        // Uses the results already held by the view model. On a first visit they are usually
        // empty, and the comparator stays hidden until ProductsList reports products.
        val hasProducts = !viewModel.uiState.value.searchResults?.items.isNullOrEmpty()
        if (hasProducts) {
            viewModel.updateComparator()
        }
        // Shows the comparator bar only when there are result items, and refreshes its contents
        // first in that case.
        comparatorSummaryViewModel.showComparator(hasProducts)

        // Hides the comparator when the screen leaves composition, so it does not stay visible
        // over other screens sharing the same view model.
        onDispose {
            comparatorSummaryViewModel.showComparator(false)
        }
    }

    // Lifecycle-aware collection stops updates while the host is below STARTED, so state changes
    // made in the background are only drawn after resuming.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val showComparator = comparatorSummaryViewModel.showComparator.collectAsStateWithLifecycle()
    // Re-keyed on the page value, so the comparator learns the tracking page each time it changes;
    // a null page is skipped.
    LaunchedEffect(uiState.value.page) {
        uiState.value.page?.let { pageState ->
            comparatorSummaryViewModel.updateAssociatedPage(page = pageState)
        }
    }
    // Forwards each comparator error once. Clearing it right away resets the key to null, so the
    // same error value can fire again later.
    LaunchedEffect(uiState.value.comparatorError) {
        uiState.value.comparatorError?.let { status ->
            comparatorSummaryViewModel.showComparatorError(status)
            // Without this clear, the error would stay in the state and be forwarded again on the
            // next change of the key.
            viewModel.clearComparatorError()
        }
    }

    // Passes the scaffold paddings down to ProductSearchContent; only the top padding is applied
    // to the list, while the toast uses them all.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            val title = if (uiState.value.isLoadingProducts) ""
            else uiState.value.searchResults?.context?.title.let { context ->
                if (uiState.value.searchResults != null && context != null) {
                    // Capitalizes the first character of the context title. For a keyword context
                    // the title is also wrapped in quotes, so "shoes" becomes "Shoes" in quotes.
                    // Category titles only get the capital letter.
                    context.replaceFirstChar { it.uppercase() }.let {
                        if (uiState.value.searchResults?.context?.kind == BLGSearchContextKind.KEYWORD) "\"$it\"" else it
                    }
                } else {
                    // A null here, from missing results or a missing title, makes the elvis fall
                    // back to the generic products title. During loading the title is an empty
                    // string instead, which is not null, so the bar shows no text at all.
                    null
                }
            } ?: stringResource(
                CoreR.string.products_title
            )
            DSTopBar.Main(
                title = title,
                maxLines = 1,
                navigationIcon = {
                    Back(
                        onClick = {
                            viewModel.trackNavigationClick(clickName = "local_search", category = "back")
                            viewModel.changeShowComparatorState(false)
                            onBack()
                        },
                    )
                },
                actions = listOf(
                    {
                        // Opens the search entry through the view model; no query is passed from
                        // here.
                        Search(onClick = {
                            viewModel.search()
                        })
                    },
                    {
                        // The wishlist redirect is also handled by the view model.
                        WishlistPage(
                            onClick = {
                                viewModel.redirectWishlist()
                            },
                        )
                    }
                )
            )
        },
        content = { paddings ->
            ProductSearchContent(
                storePickerModel = storePickerViewModel,
                placeSearchModel = placeSearchViewModel,
                productSearchModel = viewModel,
                comparatorModel = comparatorSummaryViewModel,
                uiState = uiState,
                filtersModel = filtersViewModel,
                showComparatorState = showComparator,
                contentPadding = paddings
            )
        }
    )
}

// The store is only passed to the filters when store availability is checked.
private fun initSearch(
    state: ProductSearchUiState,
    model: FiltersViewModel,
    total: Int,
    viewModel: ProductSearchViewModel,
    sorts: List<BLGSearchSort>?
) {
    (state.searchInputs?.takeIf { it.isStoreAvailabilityChecked }?.selectedStore?.store?.siteId).let {
        // selectedStoreCode is the store's siteId only when availability is checked; in every
        // other case the let receives null. Filters are seeded from the current results, with
        // facets, active filters, active sort preset and both search modes. The page falls back to
        // UNKNOWN through getPage.
        model.init(
            total = total,
            searchMode = state.searchInputs?.searchMode,
            parentSearchMode = state.parentSearchMode,
            page = getPage(viewModel),
            facets = state.searchResults?.filters,
            currentSelectedFilters = state.searchResults?.activeFilters,
            sorts = sorts,
            sortMode = state.searchResults?.activeSortPreset,
            selectedStoreCode = it
        )
    }
    // The filters are initialized before the view model is asked to show them, so they open
    // already filled in.
    viewModel.showFilters()
}

/**
 * Binds the header's two callbacks to the view model: opening the store picker and toggling the
 * availability check. The availability toggle comes back through a new search state.
 */
@Composable
private fun LazyItemScope.HeaderItemContent(
    state: ProductSearchUiState,
    viewModel: ProductSearchViewModel
) {
    HeaderItem(
        state = state,
        onOpenStoreSelector = {
            viewModel.showStorePicker(true)
        },
        onStoreAvailabilityCheckChanged = {
            viewModel.updateStoreAvailabilityCheck(checked = it)
        },
    )
}

/**
 * Tracks then redirects for a product tapped inside a play-box ad. contentSponsored must be a
 * ContentSponsored, or the cast throws ClassCastException. Its index becomes the redirect
 * position.
 */
private fun ProductSearchViewModel.trackAndRedirect(
    sponsoredProduct: BLGProductsAds,
    contentSponsored: Any?,
    product: BLGProductLight
) {
    // The redirect is tracked before navigation starts, so the event is recorded even if
    // redirectProduct leaves the screen.
    trackSponsoredProductRedirect(sponsoredProduct.kaminoTracking, product.elsaviaProductId)
    redirectProduct(product, (contentSponsored as ContentSponsored).index)
}

/**
 * Shown when the search has no results. It echoes the searched keyword, or a default string when
 * the results carry none.
 */
@Composable
private fun EmptyState(
    state: ProductSearchUiState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.XL_3, horizontal = 0.dp)
            .padding(bottom = Spacing.XL_3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        // The keyword is wrapped in the same quote character on both sides inside the title text.
        val searchedText = state.searchResults?.keyword ?: stringResource(R.string.search_no_result_default)
        BackgroundCircleLiteScreen(
            iconId = R.drawable.picto_search
        ) {
            Text(
                text = "${stringResource(R.string.search_no_result_for)} “$searchedText“",
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_SM,
                fontWeight = FontWeight.W800,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_SM
            )
            Text(
                text = stringResource(R.string.search_no_result_description),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W400,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_XS
            )
        }
    }
}

/**
 * Draws one card of a two-card row. productRowList holds the products of the whole row, so each
 * card knows whether it is alone.
 */
@Composable
private fun RowScope.ContentItem(
    viewModel: ProductSearchViewModel,
    item: BLGSearchItem,
    index: Int,
    hasVisibilityBeenTracked: Boolean,
    needSponsoredSpace: Boolean,
    productRowList: List<BLGProductLight>,
    showComparator: Boolean,
    comparisonList: List<String>?,
    productListCarouselEnabled: Boolean,
) {
    // A lone card takes half the row width plus end padding instead of a weight, so it keeps the
    // same size as a card in a full row.
    val isSingleItem = productRowList.size == 1

    // Ads take their product from getProduct and are flagged as sponsored. Any other item kind
    // gives a null product, and nothing is drawn for it.
    val (blgProduct: BLGProductLight?, isSponsored: Boolean) = when (item) {
        is BLGSearchItemProductsAd -> Pair(item.getProduct(), true)

        is BLGSearchItemProduct -> Pair(item.product, false)

        else -> Pair(null, false)
    }

    // Only plain product items can be checked in the comparator; a sponsored card is never shown
    // as checked even if its offerId is in the list.
    val isItemComparator =
        comparisonList != null && item is BLGSearchItemProduct && comparisonList.contains(
            blgProduct?.offerId
        )

    blgProduct?.let { product ->
        val productCardItemMode: ProductItemMode = when {
            // The comparator mode is remembered per view model, product and index, so a new
            // callback is built when the card moves to another position.
            showComparator -> remember(viewModel, product, index) {
                ProductItemMode.Comparator(
                    isChecked = isItemComparator,
                    onClick = {
                        if (it) {
                            // The tap state decides the action: checking adds the product with its
                            // list position, and unchecking removes it by offerId.
                            viewModel.addProductToComparator(product = product, position = index)
                        } else {
                            viewModel.removeProductFromComparator(productId = product.offerId)
                        }
                    }
                )
            }

            else -> ProductItemMode.None()
        }

        // Local visibility flag, written by the isVisible modifier and read by the sponsored
        // tracking effect; plain products never update it.
        var isVisible by remember { mutableStateOf(false) }

        // Only sponsored cards start the view-tracking effect; the cast is valid because
        // isSponsored is true only for BLGSearchItemProductsAd.
        if (isSponsored) {
            LaunchedEffectSponsoredProduct(
                viewModel = viewModel,
                item = item as BLGSearchItemProductsAd,
                hasVisibilityBeenTracked = hasVisibilityBeenTracked,
                isVisible = isVisible
            )
        }

        // Both cards in a row get needSponsoredBox when either one is an ad, so the two cards
        // reserve the same space and stay aligned.
        BLGProductCardItem(
            modifier = Modifier
                .then(
                    if (isSingleItem) {
                        Modifier
                            .padding(end = Spacing.MD)
                            .fillMaxWidth(0.5f)
                    } else {
                        Modifier.weight(0.5f)
                    }
                )
                .clip(RoundedCornerShape(size = Radius.MD))
                .let { modifier ->
                    when {
                        // Visibility is observed only on sponsored cards, with a threshold of 50
                        // passed to the modifier.
                        isSponsored -> modifier.then(
                            Modifier.isVisible(
                                threshold = 50,
                                onVisibilityChange = remember {
                                    { visible: Boolean -> isVisible = visible }
                                }
                            )
                        )

                        else -> modifier
                    }
                },
            product = product,
            productRowList = productRowList,
            isVertical = true,
            productItemMode = productCardItemMode,
            isSponsoredProduct = isSponsored,
            needSponsoredBox = needSponsoredSpace,
            onShowPriceTypeDialog = remember(viewModel) {
                { visible: Boolean, priceType: BLGPriceType? ->
                    viewModel.showPriceTypeDialog(
                        show = visible,
                        priceType = priceType
                    )
                }
            },
            onProductClick = remember(
                isSponsored,
                viewModel,
                item,
                showComparator,
                productCardItemMode,
                isItemComparator,
                index
            ) {
                { product: BLGProductLight ->
                    if (isSponsored) {
                        // For an ad, the tap is tracked before the comparator or redirect branch
                        // runs, so it is recorded in both cases.
                        viewModel.trackSponsoredProductRedirect(
                            tracking = (item as BLGSearchItemProductsAd).productsAd.kaminoTracking,
                            productId = product.elsaviaProductId
                        )
                    }
                    // In comparator mode a tap toggles the card's checked state instead of opening
                    // the product.
                    if (showComparator && productCardItemMode is ProductItemMode.Comparator) {
                        productCardItemMode.onClick(!isItemComparator)
                    } else {
                        viewModel.redirectProduct(
                            product = product,
                            position = index
                        )
                    }
                }
            },
            onStickerClick = remember(viewModel) {
                { url: String -> viewModel.webBrowse(url) }
            },
            onSponsoredInfoClick = remember(item, viewModel) {
                {
                    (item as? BLGSearchItemProductsAd)?.let { ad ->
                        viewModel.showSponsoredContentDialog(
                            show = true,
                            advertiserName = ad.productsAd.advertiserName,
                            paidBy = ad.productsAd.paidBy
                        )
                    }
                }
            },
            isChecked = isItemComparator,
            productListCarouselEnabled = productListCarouselEnabled
        )
    }
}

// Tracks the sponsored view once, then reports view progress after each second the item is visible.
@Composable
fun LaunchedEffectSponsoredProduct(
    viewModel: ProductSearchViewModel,
    item: BLGSearchItemProductsAd,
    hasVisibilityBeenTracked: Boolean,
    isVisible: Boolean,
) {
    // Re-keyed on isVisible: each change cancels the running block, including any pending delay,
    // and starts a new one. hasVisibilityBeenTracked is only read when a run starts.
    LaunchedEffect(isVisible) {
        // Once the state marks this ad as tracked, no further view or progress events are sent for
        // it.
        if (hasVisibilityBeenTracked) return@LaunchedEffect

        // A view event fires each time a run starts with the item visible. Multi-product content
        // is also marked as tracked in the state.
        if (isVisible) {
            viewModel.trackSponsoredContentView(tracking = item.productsAd.kaminoTracking)
            val content = item.productsAd.content
            if (content is BLGMultiProductsAdContent) {
                viewModel.setSponsoredContentVisibilityTracked(content = content)
            }
        }
        // Progress steps come one second apart. If the item is hidden before a step, the key
        // change cancels this run, so no later step of this run fires.
        delay(duration = 1.seconds)
        // isVisible is the value captured when this run started; the run only reaches here if the
        // key has not changed since.
        if (isVisible) {
            viewModel.trackSponsoredContentViewProgress(
                tracking = item.productsAd.kaminoTracking,
                progress = 1
            )
        }
        // After two uninterrupted visible seconds the second progress step is sent. For example,
        // visible for 1.5 seconds sends the view and step 1 only.
        delay(duration = 1.seconds)
        if (isVisible) {
            viewModel.trackSponsoredContentViewProgress(
                tracking = item.productsAd.kaminoTracking,
                progress = 2
            )
        }
    }
}

/**
 * Renders a multi-product ad as a banner and maps each of its callbacks to a tracking call on the
 * view model, followed by the matching redirect or dialog.
 */
@Composable
private fun LargeSponsoredContent(
    model: ProductSearchViewModel,
    ad: BLGSearchItemProductsAd,
    index: Int,
    state: SponsoredContentUIState?,
    isVertical: Boolean,
    isDSAEnabled: Boolean,
    productListCarouselEnabled: Boolean,
) {
    // The caller must only pass multi-product content; any other content type makes this cast
    // throw.
    val multiProductsContent = ad.productsAd.content as BLGMultiProductsAdContent
    // Without a saved state the ad starts fresh: video at 0, visibility not tracked, no video step
    // reached.
    val videoResumeTime = state?.videoResumeTime ?: 0L
    val hasVisibilityBeenTracked = state?.hasVisibilityBeenTracked ?: false
    val trackedVideoStep = state?.trackedVideoStep ?: 0

    SponsoredProductItem(
        item = ad,
        isVertical = isVertical,
        isInsidePlayBox = false,
        redirectUrl = {
            model.trackSponsoredRedirection(ad.productsAd.kaminoTracking)
            model.redirectUrl(it)
        },
        redirectProduct = { product ->
            model.trackSponsoredProductRedirect(ad.productsAd.kaminoTracking, product.elsaviaProductId)
            model.redirectProduct(product, index)
        },
        showSponsoredContentDialog = { isExpandableInfos, title, infos ->
            model.showSponsoredContentDialog(isExpandableInfos, title, infos)
        },
        onVideoSoundChange = {
            model.trackSponsoredVideoSound(ad.productsAd.kaminoTracking, !it)
        },
        onVideoStateChange = { state, time ->
            model.trackSponsoredVideoStateChange(ad.productsAd.kaminoTracking, state, time)
        },
        onVideoVisibilityChange = { isVisible, isPlaying, time ->
            model.trackSponsoredVideoVisibility(ad.productsAd.kaminoTracking, multiProductsContent, isVisible, isPlaying, time)
        },
        isDSAEnabled = isDSAEnabled,
        resumeVideoTime = videoResumeTime,
        trackVisibility = { progress ->
            val isVideo = multiProductsContent.media is BLGVideoMedia
            when (progress) {
                // Progress 0 is the first view and also reports whether the media is a video;
                // higher values are view-progress steps.
                0 -> {
                    model.trackSponsoredContentView(ad.productsAd.kaminoTracking, isVideo)
                }
                else -> {
                    model.trackSponsoredContentViewProgress(ad.productsAd.kaminoTracking, progress)
                }
            }
        },
        onVisibilityTrackingEnd = {
            model.setSponsoredContentVisibilityTracked(multiProductsContent)
        },
        hasVisibilityBeenTracked = hasVisibilityBeenTracked,
        onVideoProgressStepChange = { step ->
            model.trackSponsoredVideoStep(ad.productsAd.kaminoTracking, multiProductsContent, step)
        },
        trackedVideoStep = trackedVideoStep,
        onNavigation = { isNext ->
            model.trackSponsoredNavigation(ad.productsAd.kaminoTracking, isNext)
        },
        onShowPriceTypeDialog = { show, priceTypeMandatory ->
            model.showPriceTypeDialog(show, priceTypeMandatory)
        },
        productListCarouselEnabled = productListCarouselEnabled
    )
}

/**
 * Falls back to Page.UNKNOWN when the view model has no page yet, so callers always get a non-null
 * page.
 */
private fun getPage(viewModel: ProductSearchViewModel): Page =
    viewModel.getPage() ?: Page.UNKNOWN

/**
 * Gives the product shown for an ad card. Multi-product content yields its first product, or null
 * when it holds none. Unknown content types also yield null, and ContentItem then draws nothing.
 */
fun BLGSearchItemProductsAd.getProduct(): BLGProductLight? = when (val content = productsAd.content) {
    is BLGProductAndSuggestionsAdContent -> content.product
    is BLGMultiProductsAdContent -> content.products.firstOrNull()
    is BLGSimpleProductAdContent -> content.product
    else -> null
}

/**
 * Stacks the list, the comparator overlay, the toast and the store picker. Only the list area
 * shows either the error view or the results.
 */
@Composable
private fun ProductSearchContent(
    storePickerModel: StorePickerViewModel,
    placeSearchModel: PlaceBaseSearchViewModel,
    productSearchModel: ProductSearchViewModel,
    comparatorModel: ComparatorSummaryViewModel,
    uiState: State<ProductSearchUiState>,
    filtersModel: FiltersViewModel,
    showComparatorState: State<Boolean>,
    contentPadding: PaddingValues,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = contentPadding.calculateTopPadding())
    ) {
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            ) {
                // An error replaces the whole list, including the price and sponsored dialogs,
                // which are only drawn in the results branch.
                if (uiState.value.error != null) {
                    ErrorView(
                        onErrorViewDisplay = { productSearchModel.trackScreenView(true) },
                        onRetry = {
                            // Reload with the current search mode and restart the search with the last sort
                            uiState.value.searchInputs?.searchMode?.let { searchMode ->
                                productSearchModel.load(searchMode)
                                // Retrying does nothing when no search mode is stored.
                                productSearchModel.initSearch(
                                    productSearchModel.uiState.value.searchInputs?.sort
                                )
                            }
                        }
                    )
                } else {
                    // Dialogs are drawn after the list in the same Column, so each shows only
                    // while its state field is non-null. Each is dismissed by resetting that field
                    // through the view model.
                    ProductsList(
                        productSearchModel,
                        filtersModel,
                        state = uiState.value,
                        onShowComparator = { comparatorModel.showComparator(it) }
                    )
                    uiState.value.dialogPriceType?.let { priceType ->
                        PriceTypeDialog(
                            blgPriceType = priceType,
                            onDismiss = { productSearchModel.showPriceTypeDialog(false) }
                        )
                    }
                    uiState.value.dialogSponsoredText?.let { sponsoredText ->
                        SponsoredContentDialog(
                            sponsoredText,
                            { productSearchModel.showSponsoredContentDialog(false) },
                            { productSearchModel.redirectToPrivacySettings() }
                        )
                    }
                }
            }
            // Drawn after the Column inside the same Box, so the comparator summary sits over the
            // list. The identifier is passed as its string form.
            if (showComparatorState.value) {
                ComparatorSummaryScreen(
                    comparatorModel,
                    uiState.value.comparatorIdentifier.toString()
                )
            }
        }
        // The toast gets zIndex 1 so it stays above the list and comparator. Tapping its link
        // tracks a wishlist click and then runs the stored action.
        uiState.value.toastContent?.let { toastContent ->
            DSToast(
                Modifier
                    .padding(contentPadding)
                    .zIndex(1f),
                ToastData(
                    type = ToastType.Success,
                    duration = ToastDuration.Short,
                    message = toastContent.message,
                    linkTextId = toastContent.link,
                    onLinkClicked = {
                        productSearchModel.trackWishlistClick(true)
                        toastContent.action.invoke()
                    }
                ),
                {
                    // Dismissing clears the toast first, so it is not shown again, then records
                    // that the link was not used.
                    productSearchModel.changeToastContent(null)
                    productSearchModel.trackWishlistClick(false)
                }
            )
        }
        // The picker stays composed while the flag is set. Closing or picking a store is handled
        // by the view model, which is expected to reset the flag.
        if (uiState.value.showStorePicker) {
            StorePicker(
                storePickerModel,
                placeSearchModel,
                false,
                productSearchModel.getPage(),
                { productSearchModel.showStorePicker(false) },
                { productSearchModel.selectStore(it) }
            )
        }
    }
}

/**
 * Adds all list items in order: filter header, store header, then either 10 skeleton rows or the
 * results followed by the bottom spacer. list holds ContentRow, ContentSponsored and LoaderItem
 * entries. Any other entry type renders nothing.
 */
fun LazyListScope.productsListContent(
    state: ProductSearchUiState,
    list: List<Any>,
    resultCount: Int,
    searchProducts: List<BLGSearchItemProduct>,
    visibleProducts: List<BLGProductLight>,
    filtersViewModel: FiltersViewModel,
    viewModel: ProductSearchViewModel,
    isCompact: Boolean,
    totalCount: Int,
    prefetchIndex: Int,
    playBoxViewModel: PlayBoxViewModel,
    showSuggestions: Boolean,
) {
    // The filter header is always the first item, even while loading.
    item {
        Spacer(modifier = Modifier.size(Spacing.XL))
        val facets: List<BLGSearchFacet>? = state.searchResults?.filters?.facets
        // Requires a positive total, at least one plain product and at least one visible product.
        // Ads alone do not make the results count as visible.
        val isVisible = !state.isLoadingProducts && resultCount > 0 && searchProducts.isNotEmpty() && visibleProducts.isNotEmpty()
        // && binds tighter than ||, so the button is enabled when not loading and facets exist, or
        // when results are visible. For example, loading with visible products still enables it.
        val isVisibleFilter = !state.isLoadingProducts && !facets.isNullOrEmpty() || isVisible
        val activeFilters = state.searchResults?.activeFilters
        FilterHeader(
            state = state,
            isFilterButtonEnabled = isVisibleFilter,
            activeFilters = activeFilters,
            onShowFilters = {
                initSearch(state, filtersViewModel, resultCount, viewModel, state.searchResults?.sortPresets)
            },
            onClearChoiceFilter = { facetOption, facet ->
                viewModel.onClearChoiceFilter(facetOption, facet)
            },
            onClearBracketFilter = { facetOption ->
                viewModel.onClearBracketFilter(facetOption)
            },
            onSubCategoryClick = { category, isReturning ->
                when (isReturning) {
                    true -> viewModel.returnToParentCategory(category)
                    else -> viewModel.navigateFromFilterToCategory(category)
                }
            },
        )
    }
    item {
        HeaderItemContent(state = state, viewModel = viewModel)
    }
    when {
        // While loading, ten skeleton rows replace the results and the bottom spacer.
        state.isLoadingProducts -> items(10, itemContent = ComposableSingletons.skeletonRow)
        else -> {
            item {
                // The empty state is shown even when list has ads, since only plain products count
                // here.
                if (resultCount <= 0 || searchProducts.isEmpty()) {
                    EmptyState(state)
                }
            }
            // Each entry of list is one LazyColumn item, so a ContentRow draws two cards in a
            // single item.
            items(list.size) { index ->
                // Ask for the next page when the end of the list gets close
                if (!isCompact && totalCount - 3 + index >= prefetchIndex) {
                    // With 20 rows, prefetchIndex is 34 and the test 17 + index >= 34 holds from
                    // index 17. The last three rows therefore request more, and never when there
                    // is no next page.
                    val onLoadMoreContent =
                        remember(viewModel) { { viewModel.loadMoreContent() } }
                    // SideEffect runs after every successful composition of such a row, so
                    // loadMoreContent may be called several times while the row stays composed.
                    SideEffect(onLoadMoreContent)
                }
                when (val item = list[index]) {
                    is ContentRow -> {
                        // Flags the row if either slot holds an ad; both cards then reserve the
                        // sponsored box.
                        val hasSponsoredContent: Boolean = item.contents.firstOrNull() is BLGSearchItemProductsAd ||
                                item.contents.getOrNull(1) is BLGSearchItemProductsAd
                        // Collects the row's products in slot order. An ad without a product is
                        // skipped, so the list can hold fewer products than the row has items.
                        val products = mutableListOf<BLGProductLight>()
                        when (val firstItem = item.contents.firstOrNull()) {
                            is BLGSearchItemProduct -> products.add(firstItem.product)
                            is BLGSearchItemProductsAd -> {
                                firstItem.getProduct()?.let { products.add(it) }
                            }
                        }
                        when (val secondItem = item.contents.getOrNull(1)) {
                            is BLGSearchItemProduct -> products.add(secondItem.product)
                            is BLGSearchItemProductsAd -> {
                                secondItem.getProduct()?.let { products.add(it) }
                            }
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.XL)
                                .padding(bottom = Spacing.MD),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // first() throws on an empty row, so every ContentRow must hold at
                            // least one item.
                            val firstItem = item.contents.first()
                            val secondItem = item.contents.getOrNull(1)
                            // The second card's position is item.index + 1, so each card in a row
                            // reports its own position for redirects and the comparator.
                            ContentItem(
                                viewModel = viewModel,
                                item = firstItem,
                                index = item.index,
                                hasVisibilityBeenTracked = when (firstItem) {
                                    is BLGSearchItemProductsAd -> state.sponsoredContentsState[firstItem]?.hasVisibilityBeenTracked == true
                                    else -> false
                                },
                                needSponsoredSpace = hasSponsoredContent,
                                productRowList = products,
                                showComparator = showSuggestions,
                                comparisonList = state.comparatorList,
                                productListCarouselEnabled = state.productListCarouselEnabled,
                            )
                            // A row with a single item draws one card and no spacer; that card
                            // then sizes itself as half width.
                            secondItem?.let {
                                Spacer(modifier = Modifier.size(Spacing.MD))
                                ContentItem(
                                    viewModel = viewModel,
                                    item = it,
                                    index = item.index + 1,
                                    hasVisibilityBeenTracked = when (secondItem) {
                                        is BLGSearchItemProductsAd -> state.sponsoredContentsState[secondItem]?.hasVisibilityBeenTracked == true
                                        else -> false
                                    },
                                    needSponsoredSpace = hasSponsoredContent,
                                    productRowList = products,
                                    showComparator = showSuggestions,
                                    comparisonList = state.comparatorList,
                                    productListCarouselEnabled = state.productListCarouselEnabled,
                                )
                            }
                        }
                    }
                    is ContentSponsored -> {
                        val content = item.content
                        val productsAd = content.productsAd
                        when (val adContent = productsAd.content) {
                            is BLGMultiProductsAdContent -> {
                                // Saved banner state is looked up by the ad item; null means the
                                // banner starts with default values.
                                val currentBanner = state.sponsoredContentsState[content]
                                // Only the horizontal and vertical layouts are drawn; each maps to
                                // the matching isVertical flag.
                                when (adContent.format) {
                                    BLGProductsAdContentLayout.HORIZONTAL -> {
                                        LargeSponsoredContent(
                                            model = viewModel,
                                            ad = content,
                                            index = item.index,
                                            state = currentBanner,
                                            isVertical = false,
                                            isDSAEnabled = state.isSponsoredDSAEnabled == true,
                                            productListCarouselEnabled = state.productListCarouselEnabled,
                                        )
                                    }
                                    BLGProductsAdContentLayout.VERTICAL -> {
                                        LargeSponsoredContent(
                                            model = viewModel,
                                            ad = content,
                                            index = item.index,
                                            state = currentBanner,
                                            isVertical = true,
                                            isDSAEnabled = state.isSponsoredDSAEnabled == true,
                                            productListCarouselEnabled = state.productListCarouselEnabled,
                                        )
                                    }
                                    // we don't handle other formats
                                    else -> Unit
                                }
                            }
                            is BLGProductAndSuggestionsAdContent -> {
                                // A single PlayBoxViewModel serves every play-box ad in the list,
                                // and it is initialized again on each composition of this item.
                                playBoxViewModel.init(content)
                                // Stays local to this list item, so visibility starts false again
                                // whenever the item leaves and re-enters composition.
                                var isSponsoredVisible by remember { mutableStateOf(false) }
                                val sponsoredContentsState: SponsoredContentUIState? =
                                    state.sponsoredContentsState[content]
                                LaunchedEffectSponsoredProduct(
                                    viewModel = viewModel,
                                    item = content,
                                    hasVisibilityBeenTracked = sponsoredContentsState?.hasVisibilityBeenTracked == true,
                                    isVisible = isSponsoredVisible,
                                )
                                // Remembered without keys, so the modifier keeps one callback
                                // instance across recompositions of this item.
                                val shouldTrackVisibility = remember {
                                    { isVisible: Boolean -> isSponsoredVisible = isVisible }
                                }
                                val modifier = Modifier.isVisible(
                                    threshold = 50,
                                    onVisibilityChange = shouldTrackVisibility,
                                )

                                // Product taps go through trackAndRedirect with this
                                // ContentSponsored, so the ad's index is used as the redirect
                                // position.
                                PlayBoxCardItem(
                                    modifier = modifier,
                                    sponsoredContent = content,
                                    viewModel = playBoxViewModel,
                                    onShowPriceTypeDialog = remember(viewModel) {
                                        { viewAll: Boolean, type: BLGPriceType ->
                                            viewModel.showPriceTypeDialog(
                                                viewAll,
                                                type
                                            )
                                        }
                                    },
                                    onProductClick = remember(viewModel, productsAd, item) {
                                        { product: BLGProductLight ->
                                            viewModel.trackAndRedirect(
                                                sponsoredProduct = productsAd,
                                                contentSponsored = item,
                                                product = product,
                                            )
                                        }
                                    },
                                    onStickerClick = remember(viewModel) { viewModel::webBrowse },
                                    isDSAEnabled = state.isSponsoredDSAEnabled == true,
                                )
                            }
                            else -> Unit
                        }
                    }
                    is LoaderItem -> {
                        // The loader shows only while another page exists; on the last page the
                        // LoaderItem renders nothing.
                        if (!isCompact) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(Spacing.XL_3),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularLoader()
                            }
                        }
                    }
                }
            }
            // The footer spacer ends the results but is not added during loading.
            item(content = ComposableSingletons.bottomSpacer)
        }
    }
}

/**
 * Lists the search results: filters, header, product rows, sponsored content, loader and footer.
 */
@Composable
private fun ProductsList(
    viewModel: ProductSearchViewModel,
    filtersViewModel: FiltersViewModel,
    playBoxViewModel: PlayBoxViewModel = koinViewModel(),
    state: ProductSearchUiState,
    onShowComparator: (Boolean) -> Unit,
) {
    // A null itemsToDisplay is treated as an empty list, so no result rows are drawn.
    val list = state.itemsToDisplay ?: emptyList()
    // Only plain product items are kept; ads and other item kinds are dropped from this count.
    val searchProducts = state.searchResults?.items.orEmpty().filterIsInstance<BLGSearchItemProduct>()
    // report whether the search returned any product
    onShowComparator.invoke(searchProducts.isNotEmpty())
    // Fills the whole area under the top padding; scrolling and prefetch are driven by
    // productsListContent.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // A null total counts as zero. A null hasNextPage counts as compact, which disables both
        // the loader and load-more requests.
        productsListContent(
            state = state,
            list = list,
            resultCount = state.searchResults?.pageInfo?.totalNbProducts.orZero(),
            searchProducts = searchProducts,
            visibleProducts = searchProducts.map { it.product },
            filtersViewModel = filtersViewModel,
            viewModel = viewModel,
            isCompact = state.searchResults?.pageInfo?.hasNextPage != true,
            totalCount = list.size,
            // next page asked from the third last row: totalCount - 3 + index >= 2 * (totalCount - 3)
            prefetchIndex = 2 * (list.size - 3),
            playBoxViewModel = playBoxViewModel,
            showSuggestions = state.showComparator,
        )
    }
}
