/*
 * Shows product search results as one lazy list built from a ProductSearchUiState. Counts, sort
 * presets and the completion flag are worked out from the state on every composition. They are
 * then captured by a LazyColumn content lambda that is remembered against them. Each
 * ProductDisplayItem variant is drawn by its own composable, and a sort picked in the toolbar goes
 * back to viewModel.loadSortingResults. onShowComparator is called during composition, so it fires
 * again on each recomposition, telling the caller whether any product came back.
 */
package com.elsavia.ui.search

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.PlayBoxViewModel
import com.elsavia.data.utils.orZero
import com.elsavia.ui.search.filter.FiltersViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * When the caller gives no playBoxViewModel, it is resolved through Koin's koinViewModel.
 */
@Composable
private fun ProductsList(
    viewModel: ProductSearchViewModel,
    filtersViewModel: FiltersViewModel,
    playBoxViewModel: PlayBoxViewModel = koinViewModel(),
    state: ProductSearchUiState,
    onShowComparator: (Boolean) -> Unit,
) {
    val searchResults = state.searchResults
    // products only decides between the empty message and the rows; the rows themselves come from
    // itemsToDisplay, so the two lists can differ in size.
    val products = searchResults?.items ?: emptyList()
    val itemsToDisplay = state.itemsToDisplay ?: emptyList()
    // totalNbProducts is the total from pageInfo and is shown in the toolbar, while totalCount
    // below is only the number of display items on hand.
    val totalNbProducts = searchResults?.pageInfo?.totalNbProducts.orZero()
    val localSortPresets = searchResults?.sortPresets ?: emptyList()
    val totalCount = itemsToDisplay.size
    // isComplete is true when there is no next page or no page info. For example, hasNextPage true
    // gives false, while false or null gives true.
    val isComplete = searchResults?.pageInfo?.hasNextPage?.not() ?: true
    val showComparator = state.showComparator
    // report whether the search returned any product
    onShowComparator.invoke(products.isNotEmpty())

    // Providing a null overscroll factory turns off the overscroll effect for the list below.
    CompositionLocalProvider(
        LocalOverscrollFactory provides null,
    ) {
        // The content lambda is rebuilt only when one of these keys changes; a value read inside
        // it but left out of the keys would stay stale.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = remember<LazyListScope.() -> Unit>(
                state,
                totalNbProducts,
                products,
                localSortPresets,
                filtersViewModel,
                viewModel,
                itemsToDisplay,
                isComplete,
                totalCount,
                playBoxViewModel,
                showComparator,
            ) {
                {
                    when {
                        // With no products, only the centered no-item text is shown, even if
                        // itemsToDisplay holds skeletons or toolbar entries.
                        products.isEmpty() ->

                            item {
                                Text(
                                    text = CurrentLanguage.getString(Res.string.searchbox_noitem),
                                    style = CurrentTypography.body1,
                                    color = CurrentColors.infos,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(CurrentSpacing.appSpaceDefault),
                                    textAlign = TextAlign.Center,
                                )
                            }

                        else -> {
                            // The list index from itemsIndexed is used only by the skeleton row;
                            // recommendation rows take their own item.index instead.
                            itemsIndexed(
                                itemsToDisplay,
                            ) { index, item ->
                                when (item) {

                                    is ProductDisplayItem.ProductItemRecommendationPaddinged -> {
                                        // In this placement, recommendation cards show only the
                                        // heart action, with the chevron and cart actions off.
                                        ProductItemRecommendationPaddinged(
                                            item = item.recommendationItem,
                                            index = item.index,
                                            name = "mobile-product-search-refreshable-recommendationplacement-3",
                                            actionChevron = false,
                                            actionInCart = false,
                                            actionHeart = true,
                                        )
                                    }

                                    is ProductDisplayItem.ProductItemSimplePaddinged -> {
                                        // with gets totalCount, the number of display items, not
                                        // totalNbProducts.
                                        ProductItemSimplePaddinged(
                                            item = item.item,
                                            isComplete = isComplete,
                                            with = totalCount,
                                        )
                                    }

                                    is ProductDisplayItem.PlayBoxArea -> {

                                        // Every PlayBoxArea row shares the same playBoxViewModel
                                        // instance.
                                        PulseBanner(
                                            viewModel = playBoxViewModel,
                                            showComparator = showComparator,
                                        )
                                    }

                                    is ProductDisplayItem.PlayBoxDynamicPlaceholder -> {
                                        ProductPlayBoxDynamicPlaceholder(
                                            modifier = Modifier.padding(8.dp),
                                        )
                                    }

                                    is ProductDisplayItem.PlayBoxItemPaddinged -> ProductPlayBoxDynamic(
                                        item.productRecommended,
                                        rankIndex = item.rank,
                                    )

                                    is ProductDisplayItem.Skeleton -> {
                                        // The skeleton row gets the current item scope and its
                                        // position in the list.
                                        ComposableSingletons.skeletonRow(this, index)
                                    }

                                    is ProductDisplayItem.ToolBar -> {
                                        // defaultIndex 0 starts on the first sort preset, and
                                        // secondMode is true only when productMode is
                                        // ProductPageMode.Mobile2.
                                        SearchProductsToolbar(
                                            totalCount = totalNbProducts,
                                            sorts = localSortPresets,
                                            defaultIndex = 0,
                                            context = "search-product-top",
                                            onSortSelected = { sort ->
                                                viewModel.loadSortingResults(sort)
                                            },
                                            modifier = Modifier.padding(start = CurrentSpacing.appMarginDefault),
                                            secondMode = SearchConfig.productMode is ProductPageMode.Mobile2,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            },
        )
    }
}
