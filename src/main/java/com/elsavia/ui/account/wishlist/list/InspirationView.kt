/*
 * Shows the inspiration tab of a wishlist screen: a row of outlined filter chips built from the
 * state's tab labels, then a two-column grid of recommended product cards. Everything is driven by
 * two ApiState fields in WishlistsUiState: itemsState gates the whole column, and
 * recommendationsState is only consulted once itemsState is IDLE. User actions are not handled
 * here but forwarded to WishlistsViewModel, which is expected to update the state that recomposes
 * this view. A private skeleton composable fills both loading states.
 */
package com.elsavia.ui.account.wishlist.list

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.designsystem.SkeletonCard
import com.elsavia.core.ui.compose.designsystem.combo1.chip.DSChipGroupOutlined
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.ProductCardItem
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.ProductItemMode
import com.elsavia.core.utils.removeEmojis
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.tracking.Page
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Stateless apart from reading the current activity: all data comes from state and every click
 * goes back to viewModel, so changing a chip or a favourite only shows up after the view model
 * emits a new state.
 */
@Composable
fun InspirationView(
    state: WishlistsUiState,
    viewModel: WishlistsViewModel,
){
    // LocalActivity.current is null when this is not hosted inside an activity; in that case the
    // chips still render but the whole recommendations block further down is skipped.
    val context = LocalActivity.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In LOADING and ERROR the chips are not drawn either, because they live inside the IDLE
        // branch.
        when (state.itemsState) {
            ApiState.IDLE -> {
                // A null items value hides the chips but still lets the recommendations below
                // render.
                state.items?.let { data ->
                    val configurationTabs = data.tabs?.filter { it.label != null }
                    val configurationList = configurationTabs?.mapNotNull { it.label } ?: emptyList()
                    // The chip shown as selected prefers the view model's current selection, then
                    // the first labelled tab, and falls back to an empty string when there are no
                    // labelled tabs.
                    val initialSelected = state.selectedItem?.label ?: configurationTabs?.firstOrNull()?.label ?: ""
                    // Despite its name, the lambda parameter receives the chip's label text, not
                    // an index. The tab is found by label equality, so with duplicate labels the
                    // first matching tab always wins. Tracking is sent with the label stripped of
                    // emojis before the selection is changed on the view model.
                    val onMoreClick: (String) -> Unit = { selectedIndex ->
                        configurationTabs?.firstOrNull { it.label == selectedIndex }?.let {item ->
                            val name = item.label?.removeEmojis()
                            viewModel.trackNavigation("filtres", Page.Inspiration, name)
                            viewModel.changeSelectedItem(item)
                        }
                    }
                    DSChipGroupOutlined(
                        modifier = Modifier.fillMaxWidth(),
                        optionList = configurationList,
                        selectedOption = initialSelected,
                        onSelectedOption = onMoreClick
                    )
                }
                // The cards receive the application context rather than the activity itself.
                context?.applicationContext?.let { context ->
                    when (state.recommendationsState) {
                        ApiState.IDLE -> {
                            // A null or empty recommendation list renders nothing below the chips.
                            // Only elements that are RecommendedProductsSummary survive the
                            // filter, so a non-empty list with no such elements still yields zero
                            // product rows and just the trailing spacer.
                            state.recommendations?.eMarketingSlot1?.anyPushRecommendations?.takeIf { it.isNotEmpty() }?.let { products ->
                                val recommendedProductsSummaryList = products.filterIsInstance<RecommendedProductsSummary>()
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(horizontal = Spacing.LG)
                                        .padding(top = Spacing.LG),
                                    verticalArrangement = Arrangement.spacedBy(Spacing.MD)
                                ) {
                                    val totalCount = recommendedProductsSummaryList.size
                                    // Rounds the half up so an odd product count gets a final row
                                    // with one card, for example 5 products give (5 + 1) / 2 = 3
                                    // rows and 4 products give 4 / 2 = 2 rows.
                                    val rowCount = if (totalCount % 2 == 0) totalCount / 2 else (totalCount + 1) / 2

                                    // Row r shows products at indices 2r and 2r + 1; with 5
                                    // products row 2 uses indices 4 and 5.
                                    items(rowCount) { rowIndex ->
                                        val firstIndex = rowIndex * 2
                                        val secondIndex = firstIndex + 1

                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.spacedBy(Spacing.MD)
                                        ) {
                                            val firstProduct = recommendedProductsSummaryList.getOrNull(firstIndex)
                                            // getOrNull turns the out-of-range second index of a
                                            // final odd row into null, which skips the second card
                                            // instead of throwing.
                                            val secondProduct = recommendedProductsSummaryList.getOrNull(secondIndex)

                                            // productList holds the one or two products of this
                                            // row and is handed to both cards as their row list.
                                            // Each card is marked as favourite only when
                                            // productIdList contains the product's id converted by
                                            // asPimId, and a null productIdList counts as not
                                            // favourite.
                                            listOfNotNull(firstProduct, secondProduct).let { productList ->
                                                firstProduct?.let { product1 ->
                                                    ProductCardItem(
                                                        context=context,
                                                        product =  product1,
                                                        productRowList = productList,
                                                        showAddToCart = true,
                                                        modifier = Modifier
                                                            .weight(0.5f)
                                                            .clip(shape = RoundedCornerShape(Radius.MD))
                                                            .background(color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
                                                        productItemMode = ProductItemMode.Wishlist(
                                                            state.productIdList?.contains(product1.id.asPimId())?:false,
                                                            onClick = {
                                                                viewModel.changeFavoriteState(product1)
                                                            }
                                                        ),
                                                        onShowPriceTypeDialog = { isOrange, priceType ->
                                                            viewModel.showPriceTypeDialog(isOrange, priceType)
                                                        },
                                                        onProductClick= { product ->
                                                            viewModel.goToProduct(product)
                                                        },
                                                        onStickerClick= { url ->
                                                            viewModel.goToUrl(url)
                                                        },
                                                    )
                                                }

                                                // Mirrors the first card exactly, with the same
                                                // callbacks and styling, for the right-hand product
                                                // of the pair.
                                                secondProduct?.let {product2 ->
                                                    ProductCardItem(
                                                        context=context,
                                                        product =  product2,
                                                        productRowList = productList,
                                                        showAddToCart = true,
                                                        modifier = Modifier
                                                            .weight(0.5f)
                                                            .clip(shape = RoundedCornerShape(Radius.MD))
                                                            .background(color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
                                                        productItemMode = ProductItemMode.Wishlist(
                                                            state.productIdList?.contains(product2.id.asPimId())?:false,
                                                            onClick = {
                                                                viewModel.changeFavoriteState(product2)
                                                            }
                                                        ),
                                                        onShowPriceTypeDialog = { isOrange, priceType ->
                                                            viewModel.showPriceTypeDialog(isOrange, priceType)
                                                        },
                                                        onProductClick= { product ->
                                                            viewModel.goToProduct(product)
                                                        },
                                                        onStickerClick= { url ->
                                                            viewModel.goToUrl(url)
                                                        },
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // A single extra item after all product rows adds LG of space
                                    // at the end of the scrollable list, on top of the MD spacing
                                    // between items.
                                    item {
                                        Spacer(modifier = Modifier.height(Spacing.LG))
                                    }
                                }
                            }
                        }
                        // Recommendations are loading while the chips are already shown, so the
                        // skeleton is centred in the remaining space.
                        ApiState.LOADING -> {
                            Box(modifier = Modifier
                                .fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                SkeletonLoader()
                            }
                        }
                        ApiState.ERROR -> {
                            // The retry target is chosen by the view model, not by this branch.
                            ErrorView(onRetry = {
                                viewModel.retryLastFailedAction()
                            })
                        }
                    }
                }
            }
            // The whole tab is loading, so the skeleton is pinned to the top-left in place of both
            // the chips and the grid.
            ApiState.LOADING -> {
                Box(modifier = Modifier
                    .fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    SkeletonLoader()
                }
            }
            ApiState.ERROR -> {
                // Uses the same retry entry point as the recommendations error, so both failures
                // go through retryLastFailedAction.
                ErrorView(onRetry = {
                    viewModel.retryLastFailedAction()
                })
            }
        }
    }
}

/**
 * Placeholder grid shaped like the product list: a fixed five rows of two skeleton cards each.
 */
@Composable
private fun SkeletonLoader() {
    // The skeleton keeps its own remembered scroll state, so it can scroll on small screens
    // independently of the real list that later replaces it.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.Start
    ) {

        // The count is fixed at five and does not depend on how many products will actually
        // arrive.
        repeat(5) {index ->
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                SkeletonCard()
                SkeletonCard()
            }
            // A small XS gap separates skeleton rows, tighter than the MD spacing used between
            // real product rows.
            Spacer(modifier = Modifier.size(Spacing.XS))
        }
    }
}
