/*
 * Shows a "buy again" screen that lists products in a two-column grid. On first composition it
 * passes the suggestedPurchasableAgainProducts strings to the view model through init. It then
 * collects the view model's uiState and picks one of three branches by apiState: a centered
 * loader, an error view, or the idle content. The idle content draws an optional cart bottom sheet
 * and a lazy list whose rows pair products, each paired with the promise found under its lead
 * offer's offerId. Every tile sends clicks, review taps and add-to-cart back to the same view
 * model.
 */
package com.elsavia.ui.account.buyagain

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.BottomSheetCart
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.ProductItemView
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.PromiseData
import com.elsavia.data.models.catalog.asProductShortRef
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun BuyAgainScreen(
    modifier: Modifier = Modifier,
    suggestedPurchasableAgainProducts: List<String>,
    viewModel: BuyAgainViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // Keyed on Unit, this effect runs once each time the screen enters composition, so
    // recomposition does not call init again; a later change to the argument list will not re-run
    // it either.
    LaunchedEffect(Unit) {
        viewModel.init(suggestedPurchasableAgainProducts)
    }

    // The delegate makes every read of a uiState field recompose when the state changes, and
    // collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    DSScaffold(
        modifier = modifier,
        topBar = { CustomToolbar(title = stringResource(R.string.buy_again_title), backAction = { onBack() }) }
    ) { contentPadding ->
        Box(Modifier.padding(contentPadding), contentAlignment = Alignment.TopStart) {
            when (uiState.apiState) {
                ApiState.LOADING ->
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.dsColorsV2.gray.gray200),
                        contentAlignment = Alignment.Center,
                    ) { CircularLoader() }

                ApiState.ERROR -> ErrorView(onRetry = {})
                ApiState.IDLE -> {
                    // The sheet exists only while the view model's flag is true; hiding or showing
                    // it goes through changeCartBottomSheetVisibility, so the flag stays the one
                    // place that decides.
                    if (uiState.showCartBottomSheet)
                        BottomSheetCart(
                            cartBottomSheetState = uiState.cartBottomSheetState,
                            null,
                            errorMessageStringId = uiState.errorMessageStringId,
                            changeCartBottomSheetVisibility = { viewModel.changeCartBottomSheetVisibility(it) },
                            goToCart = { viewModel.goToCart() },
                            openProduct = {},
                            addItemProductRecoToCart = {},
                            loadWebview = {},
                        )

                    // A null product list, or an empty one, draws nothing in the idle branch
                    // beyond the optional sheet.
                    uiState.buyAgainProducts?.let { productList ->
                        if (productList.isNotEmpty())
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(MaterialTheme.dsColorsV2.gray.gray200)
                                    .padding(all = Spacing.XL),
                                verticalArrangement = Arrangement.spacedBy(Spacing.MD)
                            ) {
                                // Two products per row, rounded up for an odd count
                                items((productList.size + 1) / 2) { index ->
                                    val startIndex = index * 2
                                    // endIndex is the row's second slot. For example, 5 products
                                    // give 3 rows, and the last row has startIndex 4 and endIndex
                                    // 5; since 5 equals the size, that row takes the Spacer branch
                                    // below.
                                    val endIndex = startIndex + 1

                                    // IntrinsicSize.Max, together with the fillMaxHeight added in
                                    // GetProductItemView, stretches both tiles in a row to the
                                    // height of the taller one.
                                    Row(
                                        modifier = Modifier
                                            .fillParentMaxWidth()
                                            .height(IntrinsicSize.Max),
                                        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // The promise lookup yields null when promisesList is null
                                        // or has no entry for the offer, and that null later makes
                                        // the tile not buyable.
                                        productList.getOrNull(startIndex)?.let { product ->
                                            GetProductItemView(
                                                viewModel,
                                                product,
                                                uiState.promisesList?.get(product.leadOffer.offerId),
                                                Modifier.weight(1f)
                                            )
                                        }

                                        // With equal weight 1f on both sides, the Spacer keeps a
                                        // lone final tile at half the row width instead of letting
                                        // it fill the whole row.
                                        if (endIndex < productList.size) {
                                            productList.getOrNull(endIndex)?.let { product ->
                                                GetProductItemView(
                                                    viewModel,
                                                    product,
                                                    uiState.promisesList?.get(product.leadOffer.offerId),
                                                    Modifier.weight(1f)
                                                )
                                            }
                                        } else Spacer(modifier = Modifier.weight(weight = 1f))
                                    }
                                }
                            }
                    }
                }
            }
        }
    }
}

/**
 * Draws one product tile: the caller's modifier carries the row weight, and the tile's buyability
 * comes from the promise, falling back to false when there is none.
 */
@Composable
private fun GetProductItemView(
    viewModel: BuyAgainViewModel,
    product: Product,
    promise: PromiseData?,
    modifier: Modifier,
) {
    // The click handler turns pimId into a short reference with asProductShortRef before calling
    // displayProduct. A review tap records the "avis" navigation before goToReviews runs.
    // Add-to-cart passes the product captured here, not a callback argument.
    ProductItemView(
        modifier.fillMaxHeight(),
        product,
        isBuyable = promise?.isBuyableApp ?: false,
        hasSticker = product.stickers.isNotEmpty(),
        onProductClick = { viewModel.displayProduct(it.pimId.asProductShortRef()) },
        onProductReviewClick = { productBase ->
            viewModel.trackNavigation("avis")
            viewModel.goToReviews(productBase)
        },
        onAddToCart = {
            viewModel.addToCart(product)
        }
    )
}
