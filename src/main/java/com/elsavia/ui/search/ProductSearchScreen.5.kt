package com.elsavia.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.search.BLGSearchItem
import elsavia.network.models.search.BLGSearchItemProduct
import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.sponsored.BLGMultiProductsAdContent
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.BLGProductCardItem
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.ProductItemMode
import com.elsavia.core.ui.compose.designsystem.utils.isVisible
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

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
    // A lone product can't share the row by weight, so it takes half the width with end padding.
    val isSingleItem = productRowList.size == 1

    // Ads produce a product flagged as sponsored. Any other item type yields null, and the card is
    // skipped.
    val (blgProduct: BLGProductLight?, isSponsored: Boolean) = when (item) {
        is BLGSearchItemProductsAd -> Pair(item.getProduct(), true)

        is BLGSearchItemProduct -> Pair(item.product, false)

        else -> Pair(null, false)
    }

    // Sponsored items never count as compared, even when their offerId is in comparisonList.
    val isItemComparator =
        comparisonList != null && item is BLGSearchItemProduct && comparisonList.contains(
            blgProduct?.offerId
        )

    blgProduct?.let { product ->
        val productCardItemMode: ProductItemMode = when {
            showComparator -> remember(viewModel, product, index) {
                ProductItemMode.Comparator(
                    isComparator = isItemComparator,
                    onClick = {
                        if (it) {
                            viewModel.addProductToComparator(product = product, index = index)
                        } else {
                            viewModel.removeProductFromComparator(offerId = product.offerId)
                        }
                    }
                )
            }

            else -> ProductItemMode.None()
        }

        var isVisible by remember { mutableStateOf(false) }

        // isSponsored is true only in the BLGSearchItemProductsAd branch, so the cast below holds.
        if (isSponsored) {
            LaunchedEffectSponsoredProduct(
                viewModel = viewModel,
                item = item as BLGSearchItemProductsAd,
                hasVisibilityBeenTracked = hasVisibilityBeenTracked,
                isVisible = isVisible
            )
        }

        BLGProductCardItem(
            mainModifier = Modifier
                .then(
                    if (isSingleItem) {
                        Modifier
                            .padding(end = Spacing.MD)
                            .fillMaxWidth(0.5f)
                    } else {
                        // Two items split the row equally. weight needs the RowScope receiver.
                        Modifier.weight(0.5f)
                    }
                )
                .clip(RoundedCornerShape(size = Radius.MD))
                .let { modifier ->
                    when {
                        // Only sponsored cards observe visibility. This feeds isVisible once at
                        // least 50 percent of the card is shown.
                        isSponsored -> modifier.then(
                            Modifier.isVisible(
                                sizePercent = 50,
                                visibleState = remember {
                                    { visible -> isVisible = visible }
                                }
                            )
                        )

                        else -> modifier
                    }
                },
            blgProduct = product,
            optionalProductList = productRowList,
            true,
            productCardItemMode = productCardItemMode,
            isSponsored = isSponsored,
            needSponsoredSpace = needSponsoredSpace,
            onShowPriceTypeDialogListener = remember(viewModel) {
                { visible: Boolean, priceType: BLGPriceType? ->
                    viewModel.showPriceTypeDialog(
                        visible = visible,
                        priceType = priceType
                    )
                }
            },
            onClicked = remember(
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
                        // The redirect is tracked on every sponsored click, even when comparator
                        // mode toggles the card instead of navigating.
                        viewModel.trackSponsoredProductRedirect(
                            kaminoTracking = (item as BLGSearchItemProductsAd).productsAd.kaminoTracking,
                            productId = product.elsaviaProductId
                        )
                    }
                    // In comparator mode a click flips the card's comparison membership instead of
                    // opening the product.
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
            onWebBrowse = remember(viewModel) {
                { url: String -> viewModel.webBrowse(url) }
            },
            onOpenDialogSponsoredContent = remember(item, viewModel) {
                {
                    (item as? BLGSearchItemProductsAd)?.let { ad ->
                        viewModel.showSponsoredContentDialog(
                            visible = true,
                            brandName = ad.productsAd.advertiserName,
                            paidBy = ad.productsAd.paidBy
                        )
                    }
                }
            },
            isCompared = isItemComparator,
            positiveCarouselGradientMargin = productListCarouselEnabled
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
    // Keyed on isVisible only, so each visibility change cancels this run, even mid-delay, and
    // starts a new one. The progress calls after each delay therefore fire only if visibility held
    // that long.
    LaunchedEffect(isVisible) {
        // This is the value captured when the run started. A change to it alone does not restart
        // the effect.
        if (hasVisibilityBeenTracked) return@LaunchedEffect

        if (isVisible) {
            // Fires on every run that starts visible, until the caller passes
            // hasVisibilityBeenTracked as true.
            viewModel.trackSponsoredContentView(kaminoTracking = item.productsAd.kaminoTracking)
            val content = item.productsAd.content
            // Only multi-product content is marked as tracked. Other ad content is not marked
            // here.
            if (content is BLGMultiProductsAdContent) {
                viewModel.setSponsoredContentVisibilityTracked(content = content)
            }
        }
        // After one second of unbroken visibility this reports 1, and after two seconds it reports
        // 2.
        delay(duration = 1.seconds)
        if (isVisible) {
            viewModel.trackSponsoredContentViewProgress(
                kaminoTracking = item.productsAd.kaminoTracking,
                percentage = 1
            )
        }
        delay(duration = 1.seconds)
        if (isVisible) {
            viewModel.trackSponsoredContentViewProgress(
                kaminoTracking = item.productsAd.kaminoTracking,
                percentage = 2
            )
        }
    }
}
