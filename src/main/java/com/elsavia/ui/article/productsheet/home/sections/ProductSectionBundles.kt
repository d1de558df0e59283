/*
 * Renders two bundle blocks on a product sheet: one for a ready-made bundle product, and one for a
 * composed bundle built from recommended products around the main product. Both share the same
 * blue rounded container, a section header and BundleItemFooter, which shows the item count, the
 * price and a button whose action depends on its flags. In the composed variant, checkbox
 * selection is held as remembered state: a list of indices into the filtered recommendations. Each
 * toggle recomposes the cards, the total price and the item count. ComposeBundleProductItem draws
 * one card per product, and PlusIcon is placed between the cards.
 */
package com.elsavia.ui.article.productsheet.home.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.elsavia.ui.article.productsheet.home.sections.composables.SeparatorBundlePlus
import fr.elsavia.designsystem.size.Spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.SimpleProductCardItem
import com.elsavia.core.utils.isBundle
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.models.product.reco.BundleSlot
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionHeader
import com.elsavia.ui.article.productsheet.home.sections.subsections.BundleContentList
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2


/**
 * Declared with a LazyItemScope receiver so it can be called directly inside a LazyRow item block.
 * The zIndex raises the separator so it can sit over the overlapping cards.
 */
private val PlusIcon: @Composable LazyItemScope.() -> Unit = {
    SeparatorBundlePlus(
        modifier = Modifier
            .padding(top = Spacing.XL_7)
            .zIndex(1f)
    )
}



@Composable
internal fun ProductSectionSuggestedBundles(
    modifier: Modifier,
    bundles: List<Product>,
    onBundlesClick: () -> Unit,
    onBundleClick: (Product) -> Unit,
    onAddToCartClick: (Product) -> Unit,
    onShowPriceTypeDialog: () -> Unit,
) {
    // An empty list draws nothing at all. Only the first bundle's components and price are shown;
    // the rest of the list is used only to count how many bundles exist.
    if (bundles.isNotEmpty()) {
        val bundle = bundles.first()
        val bundleComponents = bundle.bundleComponents
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.dsColorsV2.blue.blue050, RoundedCornerShape(Radius.XL_4))
                .padding(Spacing.XL),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        ) {
            Spacer(Modifier.height(Spacing.SM))
            ProductSectionHeader(
                iconId = R.drawable.picto_bundle,
                textId = R.string.product_bundle_title,
            )
            // Component taps are given an empty handler, so tapping a component in this list does
            // nothing.
            BundleContentList(
                bundleComponents = bundleComponents,
                onProductClick = {},
                onShowPriceTypeDialog = onShowPriceTypeDialog,
            )
            // When more than one bundle exists, the footer button opens the full bundle list
            // instead of adding to the cart. A bundle with no current price shows an empty price
            // string.
            BundleItemFooter(
                bundleSize = bundleComponents.size,
                mainBundle = bundles.first(),
                isMultipleBundleAvailable = bundles.size > 1,
                displayedPrice = bundle.price?.current?.format().orEmpty(),
                onAddToCartClick = { onAddToCartClick(bundle) },
                onBundleClick = onBundleClick,
                onBundlesClick = onBundlesClick,
            )
        }
    }
}

@Composable
internal fun ProductSectionComposeBundle(
    modifier: Modifier,
    mainProduct: Product,
    promise: Promise?,
    bundleSlot: BundleSlot?,
    navigationToProduct: (RecommendedProductsSummary) -> Unit,
    addToCart: (List<RecommendedProductsSummary>) -> Unit,
    onShowPriceTypeDialog: () -> Unit,
) {
    // Only RecommendedProductsSummary entries other than the main product are kept. A null slot gives an empty list, and then
    // nothing is drawn.
    val items = (bundleSlot?.anyPushRecommendations ?: emptyList()).filterIsInstance<RecommendedProductsSummary>()
        .filter { item -> item.id.asPimId() != mainProduct.id.asPimId() }
    // The block appears only when there is at least one other recommendation and the main product
    // is not itself a bundle. The main product's lead offer must also not be marketplace and must
    // be buyable on web.
    if (items.isNotEmpty() && !mainProduct.isBundle() && mainProduct.leadOffer.isMarketPlace.not() && mainProduct.leadOffer.buyability.web) {
        // Hidden when no delivery mode is available or when the product already has bundles
        if ((promise?.homeDeliveries.isNullOrEmpty() && promise?.emailDelivery == null && promise?.storeDeliveries.isNullOrEmpty()) ||
            (mainProduct.bundlesNumber != null && mainProduct.bundlesNumber!! > 0)
        ) {
            // This early return happens before the remember call below, so the selection state is
            // only created once the block is actually shown.
            return
        }

        // Selection starts with every index checked; for example, three recommendations give [0,
        // 1, 2]. Because the state is keyed on the list of ids, it resets to all-selected whenever
        // the recommendation ids change.
        val selectedIndices = remember(items.map { it.id }) { arrayListOf<Int>().apply { items.indices.forEach { add(it) } }.toMutableStateList() }

        // The same flag goes to every card, the main one included, so all cards agree on whether
        // to include a durability index as soon as any one recommendation has one.
        val shouldUseColumnMargin = items.any { it.media.durability != null }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.dsColorsV2.blue.blue050, RoundedCornerShape(Radius.XL_4))
                .padding(Spacing.XL),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        ) {
            Spacer(Modifier.height(Spacing.SM))
            ProductSectionHeader(
                iconId = R.drawable.picto_bundle,
                textId = R.string.product_bundle_compose_title,
            )

            // The negative spacing makes neighbouring items overlap by 20dp, which tucks the plus
            // separators between the cards.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy((-20).dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // The main product card is always checked, shows no checkbox and does nothing when
                // clicked.
                item {
                    ComposeBundleProductItem(
                        item = mainProduct,
                        energeticArrow = mainProduct.media.energeticArrow,
                        durabilityIndex = mainProduct.media.durability?.image,
                        isMainProduct = true,
                        isCheck = true,
                        includeDurabilityIndex = shouldUseColumnMargin,
                        navigationToProduct = {},
                        onShowPriceTypeDialog = onShowPriceTypeDialog,
                        onCheckChange = {}
                    )
                }
                item { PlusIcon() }

                // The filter keeps the same elements as items, so index here matches positions in
                // items and in selectedIndices.
                items.filter { item -> item.id.asPimId() != mainProduct.id.asPimId() }
                    .forEachIndexed { index, item ->
                        val isChecked = selectedIndices.contains(index)
                        item {
                            ComposeBundleProductItem(
                                item = item,
                                energeticArrow = item.media.energeticArrow,
                                durabilityIndex = item.media.durability?.image,
                                isMainProduct = false,
                                isCheck = isChecked,
                                includeDurabilityIndex = shouldUseColumnMargin,
                                navigationToProduct = { navigationToProduct(item) },
                                onShowPriceTypeDialog = onShowPriceTypeDialog,
                                onCheckChange = { selected -> if (isChecked) selectedIndices.remove(index) else selectedIndices.add(index) }
                            )
                        }
                        // A plus separator follows every card except the last. With three
                        // recommendations this gives: main, plus, A, plus, B, plus, C.
                        if (index != items.size - 1) {
                            item { PlusIcon() }
                        }
                    }
            }

            // The total is the sum of the selected items' lead-offer prices plus the main
            // product's price, with a missing main price counted as 0.0. For example, selecting
            // 10.0 and 20.0 next to a main product at 100.0 gives 130.0, which is formatted as
            // euros.
            val totalPrice = selectedIndices.sumOf { items[it].leadOffer.price.current.value } +
                (mainProduct.price?.current?.value ?: 0.0)

            // The count adds one for the main product. No mainBundle is passed, so there is no
            // see-bundle link, and the button always adds to the cart. Only the selected
            // recommendations go to addToCart; the main product is not in that list.
            BundleItemFooter(
                bundleSize = selectedIndices.size + 1,
                displayedPrice = Amount.euro(totalPrice).format(),
                onAddToCartClick = { addToCart(selectedIndices.map { index -> items[index] }) },
            )
        }
    }
}

/**
 * Draws one 180dp product card inside a bordered box. The border turns orange only for a checked
 * card that is not the main product; every other case gets the blue border. On the main product,
 * the card ignores taps and no checkbox is drawn. On the other cards, taps navigate and a checkbox
 * in the top-end corner forwards changes to onCheckChange.
 */
@Composable
fun ComposeBundleProductItem(
    item: ProductBase,
    energeticArrow: String?,
    durabilityIndex: String?,
    isMainProduct: Boolean,
    isCheck: Boolean,
    includeDurabilityIndex: Boolean,
    navigationToProduct: (ProductBase) -> Unit,
    onShowPriceTypeDialog: () -> Unit,
    onCheckChange: (Boolean) -> Unit,
) {
    Box(
        modifier = Modifier.width(180.dp).border(
            Stroke.SMALL,
            if (!isMainProduct && isCheck) MaterialTheme.dsColorsV2.orange.orange800 else MaterialTheme.dsColorsV2.blue.blue300,
            RoundedCornerShape(Radius.MD)
        )
    ) {
        SimpleProductCardItem(
            modifier = Modifier.width(180.dp),
            product = item,
            energeticArrow = energeticArrow,
            includeDurabilityIndex = includeDurabilityIndex,
            durabilityIndex = durabilityIndex,
            onProductClick = { if (!isMainProduct) navigationToProduct(item) },
            onShowPriceTypeDialog = onShowPriceTypeDialog
        )
        if (!isMainProduct) {
            // Every colour slot is set explicitly, so the checkbox's checked, unchecked and
            // disabled looks all come from the design-system palette.
            Checkbox(
                checked = isCheck,
                onCheckedChange = onCheckChange,
                modifier = Modifier.align(Alignment.TopEnd),
                colors = CheckboxColors(
                    checkedCheckmarkColor = MaterialTheme.dsColorsV2.white,
                    uncheckedCheckmarkColor = MaterialTheme.dsColorsV2.transparent,
                    checkedBoxColor = MaterialTheme.dsColorsV2.orange.orange800,
                    uncheckedBoxColor = MaterialTheme.dsColorsV2.white,
                    disabledCheckedBoxColor = MaterialTheme.dsColorsV2.white,
                    disabledUncheckedBoxColor = MaterialTheme.dsColorsV2.white,
                    disabledIndeterminateBoxColor = MaterialTheme.dsColorsV2.white,
                    checkedBorderColor = MaterialTheme.dsColorsV2.orange.orange800,
                    uncheckedBorderColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
                    disabledBorderColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
                    disabledUncheckedBorderColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
                    disabledIndeterminateBorderColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue400
                )
            )
        }
    }
}

/**
 * Shows the item count and price, then a full-width outline button. When isMultipleBundleAvailable
 * is true, the button is labelled see-all and calls onBundlesClick; otherwise it calls
 * onAddToCartClick. A clickable see-bundle row is added only when mainBundle is non-null, and it
 * passes that bundle to onBundleClick.
 */
@Composable
fun BundleItemFooter(
    bundleSize: Int,
    mainBundle: Product? = null,
    isMultipleBundleAvailable: Boolean = false,
    displayedPrice: String,
    onAddToCartClick: () -> Unit,
    onBundleClick: (Product) -> Unit = {},
    onBundlesClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.XS),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.XS),
    ) {
        // bundleSize is passed as the format argument of the total-price label.
        Text(
            text = stringResource(R.string.product_bundle_total_price, bundleSize),
            fontSize = FontSize.TEXT_SM,
            textAlign = TextAlign.Center,
        )
        Text(
            text = displayedPrice,
            fontSize = FontSize.TEXT_XL,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = MaterialTheme.dsColorsV2.textPrimary
        )
        Spacer(Modifier.height(Spacing.LG))
        val text = stringResource(
            if (isMultipleBundleAvailable) R.string.product_see_all_bundles
            else R.string.product_add_bundle_to_cart
        )
        ButtonOutline(
            modifier = Modifier.fillMaxWidth(),
            size = CTASize.Large,
            text = text,
            onClick = { if (isMultipleBundleAvailable) onBundlesClick() else onAddToCartClick() },
        )
        mainBundle?.let {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(Radius.XL_2))
                    .clickable { onBundleClick(it) }
                    .padding(Spacing.XL),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.product_see_bundle),
                    fontSize = FontSize.TEXT_SM,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.size(Spacing.XS))
                // The back icon is rotated 180 degrees so that it points the other way, as a
                // forward arrow after the label.
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .rotate(180f),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                )
            }
        }
    }
}
