/*
 * Shows a full-screen list of product bundles from the state exposed by BundleListViewModel.
 * BundleListScreen collects that state, builds a top bar whose title counts totalBundles, and uses
 * apiState to choose between a centred loader, an error view and the list content.
 * BundleListContent draws the optional cart bottom sheet above a lazy list, where each bundle gets
 * a type header, its components, a price block and two actions. Every action except the back arrow
 * is passed to the view model, so both composables keep no state of their own and redraw whenever
 * uiState emits.
 */
package com.elsavia.ui.article.bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.BottomSheetCart
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.ui.article.productsheet.home.sections.BundleType
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionButton
import com.elsavia.ui.article.productsheet.home.sections.subsections.BundleContentList

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Top-level entry: the caller supplies the view model and decides what dismissing means, since the
 * back arrow only invokes onDismissClick.
 */
@Composable
fun BundleListScreen(
    viewModel: BundleListViewModel,
    onDismissClick: () -> Unit
) {
    // Collection stops while the lifecycle is below STARTED, and each new emission recomposes the
    // whole screen, including the title and the apiState branch.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The same value selects the plural form and fills the format argument, so 3 picks the
    // language's form for three and inserts 3 into it.
    val totalBundles = uiState.totalBundles

    StatusBarEffect(true, true)

    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                navigationIcon = {
                    Back(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = { onDismissClick() }
                    )
                },
                title = pluralStringResource(
                    id = R.plurals.bundle_count,
                    count = totalBundles,
                    formatArgs = arrayOf(totalBundles)
                ),
                titleColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                backgroundColor = MaterialTheme.dsColorsV2.white
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.white)
                .padding(paddingValues)
        ) {
            // Only IDLE shows the list; LOADING and ERROR replace it completely, so no stale
            // bundles appear behind the loader or the error.
            when (uiState.apiState) {
                ApiState.LOADING -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularLoader()
                    }
                }

                // Retry only asks the view model to reload; the new result arrives through uiState
                // and switches this branch on the next recomposition.
                ApiState.ERROR -> ErrorView(
                    onRetry = { viewModel.loadBundles() }
                )

                ApiState.IDLE -> BundleListContent(
                    state = uiState,
                    viewModel = viewModel,
                )
            }
        }
    }
}

/**
 * Renders the loaded state; it reads bundles and the sheet fields from state but sends every user
 * action back through viewModel.
 */
@Composable
fun BundleListContent(
    state: BundleListUiState,
    viewModel: BundleListViewModel,
) {
    val bundles = state.bundles

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.dsColorsV2.white)
            .padding(horizontal = Spacing.XL)
    ) {
        // The sheet is shown only while the state flag is set, and visibility changes from the
        // sheet go back through the view model instead of being held here.
        if (state.showCartBottomSheet) {
            BottomSheetCart(
                cartBottomSheetState = state.cartBottomSheetState,
                null,
                errorMessageStringId = state.errorMessageStringId,
                changeCartBottomSheetVisibility = { newValue ->
                    viewModel.changeCartBottomSheetVisibility(newValue)
                },
                goToCart = {
                    viewModel.goToCart()
                },
                openProduct = {},
                addItemProductRecoToCart = {},
                loadWebview = {}
            )
        }

        // A null bundle list is treated as empty, and the same list is used for lastIndex below so
        // the divider check always matches the rendered items.
        val safeBundles = bundles.orEmpty()

        LazyColumn(
            modifier = Modifier.padding(bottom = Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL_2),
        ) {
            // The index is used only to decide whether to draw the trailing divider.
            itemsIndexed(
                items = safeBundles
            ) { index, bundle ->
                Column(
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                ) {
                    BundleType(
                        product = bundle,
                    )

                    BundleContentList(
                        bundleComponents = bundle.bundleComponents,
                        onProductClick = { product -> viewModel.goToProduct(product) },
                        onShowPriceTypeDialog = {},
                    )

                    Column(
                        modifier = Modifier.padding(top = Spacing.MD),
                        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The component count is passed as the format argument, so a bundle of 3
                        // components fills 3 into the total-price label.
                        Text(
                            text = stringResource(
                                R.string.product_bundle_total_price,
                                bundle.bundleComponents.size
                            ),
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )

                        // If price or its current value is missing, this renders an empty string
                        // instead of failing, and the Text still takes its place in the column.
                        Text(
                            text = bundle.price?.current?.format().orEmpty(),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.DISPLAY_XS,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center,
                        )

                        // Adds the whole bundle in one call; any cart feedback comes back through
                        // the sheet state fields.
                        ButtonPrimary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.XL_4),
                            size = CTASize.MD,
                            text = stringResource(R.string.add_bundle_to_cart),
                            onClick = { viewModel.addBundleToCart(bundle) },
                        )

                        ProductSectionButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.product_see_bundle),
                            onClick = { viewModel.goToBundle(bundle) },
                        )
                    }

                    // lastIndex is size minus one, so with 3 bundles dividers follow items 0 and 1
                    // only, never the last; an empty list draws no items and no dividers.
                    if (index != safeBundles.lastIndex) {
                        HorizontalDivider(
                            thickness = Stroke.SMALL,
                            color = MaterialTheme.dsColorsV2.purple.purple200,
                        )
                    }
                }
            }
        }
    }
}
