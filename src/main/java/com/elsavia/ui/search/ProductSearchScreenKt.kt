package com.elsavia.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.search.BLGSearchFacet
import elsavia.network.models.search.BLGSearchItemProduct
import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.sponsored.BLGMultiProductsAdContent
import elsavia.network.models.sponsored.BLGProductAndSuggestionsAdContent
import elsavia.network.models.sponsored.BLGProductsAdContentLayout
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.PlayBoxCardItem
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.PlayBoxViewModel
import com.elsavia.core.ui.compose.designsystem.utils.isVisible
import com.elsavia.ui.search.filter.FiltersViewModel
import fr.elsavia.designsystem.size.Spacing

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
    item {
        Spacer(modifier = Modifier.size(Spacing.XL))
        val facets: List<BLGSearchFacet>? = state.searchResults?.filters?.facets
        val isVisible = !state.isLoadingProducts && resultCount > 0 && searchProducts.isNotEmpty() && visibleProducts.isNotEmpty()
        // && binds tighter than ||, so this reads (not loading and facets present) or isVisible.
        // isVisible already requires not loading, so the header is never shown while products
        // load.
        val isVisibleFilter = !state.isLoadingProducts && !facets.isNullOrEmpty() || isVisible
        val activeFilters = state.searchResults?.activeFilters
        FilterHeader(
            state = state,
            isFiltersVisible = isVisibleFilter,
            activeFilters = activeFilters,
            onFilterButtonClick = {
                viewModel.openFilters(state, filtersViewModel, resultCount, visibleProducts)
            },
            onChoiceFacetOptionClick = { facetOption, facet ->
                viewModel.onClearChoiceFilter(facetOption, facet)
            },
            onBracketFacetOptionClick = { facetOption ->
                viewModel.onClearBracketFilter(facetOption)
            },
            onCategoryClick = { category, isReturning ->
                when (isReturning) {
                    // A returning click goes up to the parent category. Any other click navigates
                    // into the chosen category.
                    true -> viewModel.returnToParentCategory(category)
                    else -> viewModel.navigateFromFilterToCategory(category)
                }
            },
        )
    }
    item {
        ProductsListHeader(state = state, viewModel = viewModel)
    }
    when {
        // While loading, ten fixed placeholders replace the empty state, the rows, the loader and
        // the footer.
        state.isLoadingProducts -> items(10) { ProductPlaceholder() }
        else -> {
            item {
                // This item is always emitted. It renders nothing once there are results.
                if (resultCount <= 0 || searchProducts.isEmpty()) {
                    EmptyState(state)
                }
            }
            // Cells are keyed by position only, so state remembered in a cell stays with its index
            // when the list changes.
            items(list.size) { index ->
                // Ask for the next page when the end of the list gets close
                if (!isCompact && totalCount - 3 + index >= prefetchIndex) {
                    // The lambda is remembered per viewModel so that SideEffect gets the same
                    // instance each time. SideEffect still runs after every successful composition
                    // of this cell, so loadMoreContent can be called many times while the cell
                    // stays in range.
                    val onLoadMoreContent =
                        remember(viewModel) { { viewModel.loadMoreContent() } }
                    SideEffect(onLoadMoreContent)
                }
                when (val item = list[index]) {
                    is ContentRow -> {
                        // True when either of the two cells is an ad. Both cells get the same
                        // flag, so a plain product next to an ad is also told the row has
                        // sponsored content.
                        val hasSponsoredContent: Boolean = item.contents.firstOrNull() is BLGSearchItemProductsAd ||
                                item.contents.getOrNull(1) is BLGSearchItemProductsAd
                        // Holds zero to two products in cell order. An ad with a null product adds
                        // nothing, so positions in this list need not match cell positions.
                        val products = mutableListOf<BLGProductLight>()
                        when (val firstItem = item.contents.firstOrNull()) {
                            is BLGSearchItemProduct -> products.add(firstItem.product)
                            is BLGSearchItemProductsAd -> {
                                firstItem.product?.let { products.add(it) }
                            }
                        }
                        when (val secondItem = item.contents.getOrNull(1)) {
                            is BLGSearchItemProduct -> products.add(secondItem.product)
                            is BLGSearchItemProductsAd -> {
                                secondItem.product?.let { products.add(it) }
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
                            // first() throws on an empty list, so every ContentRow must hold at
                            // least one entry. The firstOrNull() calls above never throw.
                            val firstItem = item.contents.first()
                            val secondItem = item.contents.getOrNull(1)
                            ContentItem(
                                rowScope = this@Row,
                                viewModel = viewModel,
                                item = firstItem,
                                index = item.index,
                                isSponsoredContentTracked = when (firstItem) {
                                    is BLGSearchItemProductsAd -> state.sponsoredContentsState[firstItem]?.hasVisibilityBeenTracked == true
                                    else -> false
                                },
                                hasSponsoredContent = hasSponsoredContent,
                                products = products,
                                showSuggestions = showSuggestions,
                                comparators = state.comparatorList,
                                carouselEnabled = state.productListCarouselEnabled,
                            )
                            // The spacer and the second cell appear only when a second entry
                            // exists. The second cell's index is one past the row's index.
                            secondItem?.let {
                                Spacer(modifier = Modifier.size(Spacing.MD))
                                ContentItem(
                                    rowScope = this@Row,
                                    viewModel = viewModel,
                                    item = it,
                                    index = item.index + 1,
                                    isSponsoredContentTracked = when (secondItem) {
                                        is BLGSearchItemProductsAd -> state.sponsoredContentsState[secondItem]?.hasVisibilityBeenTracked == true
                                        else -> false
                                    },
                                    hasSponsoredContent = hasSponsoredContent,
                                    products = products,
                                    showSuggestions = showSuggestions,
                                    comparators = state.comparatorList,
                                    carouselEnabled = state.productListCarouselEnabled,
                                )
                            }
                        }
                    }
                    is ContentSponsored -> {
                        val content = item.content
                        val productsAd = content.productsAd
                        when (val adContent = productsAd.content) {
                            is BLGMultiProductsAdContent -> {
                                // The lookup is keyed by the ad content itself. It is null until
                                // that content has an entry.
                                val currentBanner = state.sponsoredContentsState[content]
                                // HORIZONTAL and VERTICAL render the same banner and differ only
                                // in isVertical. Any other format renders nothing.
                                when (adContent.format) {
                                    BLGProductsAdContentLayout.HORIZONTAL -> {
                                        LargeSponsoredContent(
                                            viewModel = viewModel,
                                            ad = content,
                                            index = item.index,
                                            sponsoredState = currentBanner,
                                            isVertical = false,
                                            isDsaEnabled = state.isSponsoredDSAEnabled == true,
                                            isCarouselEnabled = state.productListCarouselEnabled,
                                        )
                                    }
                                    BLGProductsAdContentLayout.VERTICAL -> {
                                        LargeSponsoredContent(
                                            viewModel = viewModel,
                                            ad = content,
                                            index = item.index,
                                            sponsoredState = currentBanner,
                                            isVertical = true,
                                            isDsaEnabled = state.isSponsoredDSAEnabled == true,
                                            isCarouselEnabled = state.productListCarouselEnabled,
                                        )
                                    }
                                    // we don't handle other formats
                                    else -> Unit
                                }
                            }
                            is BLGProductAndSuggestionsAdContent -> {
                                // This runs on every composition of this cell, not only the first.
                                playBoxViewModel.init(content)
                                // Starts false and changes only through the visibility callback
                                // below. The value is kept per cell.
                                var isSponsoredVisible by remember { mutableStateOf(false) }
                                val sponsoredContentsState: SponsoredContentUIState? =
                                    state.sponsoredContentsState[content]
                                viewModel.LaunchedEffectSponsoredProduct(
                                    ad = content,
                                    hasVisibilityBeenTracked = sponsoredContentsState?.hasVisibilityBeenTracked == true,
                                    isVisible = isSponsoredVisible,
                                )
                                // Remembered without keys, so the modifier gets one stable
                                // callback. Each change writes isSponsoredVisible, which
                                // recomposes this cell and feeds the new value to the effect
                                // above.
                                val shouldTrackVisibility = remember {
                                    { isVisible: Boolean -> isSponsoredVisible = isVisible }
                                }
                                val modifier = Modifier.isVisible(
                                    threshold = 50,
                                    onVisibilityChanged = shouldTrackVisibility,
                                )

                                PlayBoxCardItem(
                                    modifier = modifier,
                                    block = content,
                                    viewModel = playBoxViewModel,
                                    onPriceTypeClick = remember(viewModel) {
                                        { viewAll, type ->
                                            viewModel.showPriceTypeDialog(
                                                viewAll,
                                                type
                                            )
                                        }
                                    },
                                    onProductClick = remember(viewModel, productsAd, item) {
                                        { product ->
                                            viewModel.sponsoredProductClick(
                                                adContent = productsAd,
                                                ad = item,
                                                item = product,
                                            )
                                        }
                                    },
                                    onBlockClick = remember(viewModel) { viewModel::webBrowse },
                                    isDsaEnabled = state.isSponsoredDSAEnabled == true,
                                )
                            }
                            else -> Unit
                        }
                    }
                    is LoaderItem -> {
                        // As with prefetching, compact mode shows no loader cell.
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
            // The footer is emitted only after loading ends, whether or not there are results.
            item {
                ProductsListFooter()
            }
        }
    }
}
