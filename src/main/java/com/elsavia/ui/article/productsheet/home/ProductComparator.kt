/*
 * Renders a horizontally scrolling comparison table for the products in `state.comparator`, inside
 * a white rounded card, and renders nothing when there is no comparator. The table has three parts
 * in a fixed order. First comes a top row with one column per product: sticker, images, label,
 * durability, merchant, price and add-to-cart. Next comes a rating row, then one row for each
 * property label taken from the first product. Row captions are drawn only in the first column,
 * and the other columns draw them transparent; the captions are shifted by the scroll position so
 * they stay visible. Whether a section appears is decided across all products, so every column
 * reserves the same slots. Taps go to the view model or to `onProductReviewsClick`.
 */
package com.elsavia.ui.article.productsheet.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.DurabilityImageButton
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarPlus
import com.elsavia.core.ui.compose.designsystem.combo1.product.description.ProductLabelItem
import com.elsavia.core.ui.compose.designsystem.combo1.product.price.PriceItem
import com.elsavia.core.utils.toAnnotatedString
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.data.utils.pxToDp
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import com.elsavia.ui.article.productsheet.common.MerchantItem
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionHeader
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ProductComparator(
    modifier: Modifier,
    viewModel: ProductSheetViewModel,
    state: ProductSheetUiState,
    onProductReviewsClick: (ProductSummary) -> Unit,
    context: Context,
) {
    // Returning here happens before anything is emitted, so with a null comparator even the card
    // and its section header are absent.
    val comparator = state.comparator ?: return

    // The same state drives the row's `horizontalScroll` and the label offset. If the table is
    // scrolled by 300 px, each label is moved right by pxToDp(300) dp, which cancels the scroll.
    val scrollState = rememberScrollState()
    // Keeps the row labels in place while the products scroll horizontally
    val scrollOffset = Modifier.offset(x = context.pxToDp(scrollState.value).dp)

    // `IntrinsicSize.Max` makes each property or rating row as tall as its tallest cell, so cells
    // of different products line up even when one value wraps onto more lines.
    val rowContentSectionModifier =
        Modifier
            .height(IntrinsicSize.Max)
            .padding(horizontal = Spacing.MD)

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.dsColorsV2.white,
                    RoundedCornerShape(Radius.XL_4),
                ).padding(top = Spacing.XL),
    ) {
        ProductSectionHeader(
            iconId = R.drawable.ic_cells_stroke_rounded,
            textId = R.string.product_sheet_section_comparator_title,
        )

        // Labels come only from the first product's list, with null entries and null labels
        // dropped. A property that only later products have gets no row. An empty product list
        // gives null, and then no property rows are drawn.
        val comparatorProperties =
            comparator.products
                .firstOrNull()
                ?.comparatorProperties
                ?.mapNotNull { it?.label }

        // Both flags look at every product. For example, if one of three products has a sticker,
        // all three columns get the 40 dp sticker box, and the others leave it empty.
        val showStickerSection = comparator.products.any { it.product.stickers.isNotEmpty() }
        val showDurabilitySection = comparator.products.any { it.product.media.durability?.image != null }
        // Shows the merchant row as soon as one lead offer's merchant name differs from the
        // elsavia string. The comparison is case-sensitive.
        val showMerchantNameSection = comparator.products.any { it.product.leadOffer.merchantName.equals(context.getString(R.string.elsavia)).not() }

        // Every row of the table sits in this single scrolling row, so all products move together.
        Row(
            modifier =
                Modifier
                    .horizontalScroll(scrollState)
                    .padding(Spacing.XL),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column {
                Row(modifier = Modifier.padding(horizontal = Spacing.MD)) {
                    // `index == 0` marks the leftmost product column. Only this top row passes
                    // `isMainProductColumnFirstItem = true` to `getInsideRowModifier`.
                    comparator.products.forEachIndexed { index, productComparator ->
                        val product = productComparator.product

                        // A tap anywhere in the column opens the product by its id. `indication =
                        // null` removes the visual press feedback.
                        Column(
                            modifier =
                                Modifier
                                    .getInsideRowModifier(index == 0, isMainProductColumnFirstItem = true)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                    ) {
                                        // This opens the compared product's own id, not the id of
                                        // the sheet's main product.
                                        viewModel.openProduct(product.id)
                                    },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The whole product list is rebuilt for every column and passed to
                            // `ProductLabelItem`, so each cell receives all products and not just
                            // its own.
                            val productsUnwrapped = comparator.products.map { it.product }

                            // Sticker Section

                            if (showStickerSection) {
                                // Only the first sticker is used. Its lines are joined with `<br>`
                                // so that `fromHtml` puts each one on its own line; for example,
                                // ["A", "B"] becomes "A<br>B". Text past two lines is cut with an
                                // ellipsis.
                                val variant = product.stickers.firstOrNull()?.lines?.joinToString("<br>")
                                Box(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .height(40.dp)
                                            .padding(horizontal = Spacing.MD),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // A product without stickers still gets the empty 40 dp box
                                    // when another product has one, which keeps the images below
                                    // aligned.
                                    if (variant != null) {
                                        Text(
                                            text = HtmlCompat.fromHtml(variant, HtmlCompat.FROM_HTML_MODE_COMPACT).toAnnotatedString(),
                                            modifier = Modifier.fillMaxWidth(),
                                            color = MaterialTheme.dsColorsV2.textPrimary,
                                            fontSize = FontSize.TEXT_XXS,
                                            textAlign = TextAlign.Center,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 2,
                                        )
                                    }
                                }
                                // This spacer is added only when the sticker section is shown.
                                Spacer(Modifier.size(Spacing.MD))
                            }

                            // End sticker section

                            Box(
                                modifier =
                                    Modifier
                                        .height(128.dp)
                                        .fillMaxWidth(),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // When present, the energy arrow image is drawn over the thumbnail
                                // (`zIndex` 1) at the left edge, centered vertically. When it is
                                // null, the thumbnail is drawn alone.
                                product.media.energeticArrow?.let {
                                    AsyncImage(
                                        model = it,
                                        contentDescription = null,
                                        modifier =
                                            Modifier
                                                .padding(start = Spacing.XS)
                                                .height(Spacing.XL)
                                                .zIndex(1f)
                                                .align(Alignment.CenterStart),
                                    )
                                }

                                // The thumbnail is scaled with `ContentScale.Fit` inside the fixed
                                // 128 dp box, so images of any size take the same height in every
                                // column.
                                AsyncImage(
                                    model = product.thumbnail,
                                    contentDescription = null,
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(Spacing.MD),
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Fit,
                                )
                            }

                            // The label item receives `productsUnwrapped`, the full list of
                            // compared products, alongside this product.
                            ProductLabelItem(
                                context = LocalContext.current,
                                product = product,
                                productRowList = productsUnwrapped,
                            )

                            // showBox comes from the whole set, so a product without a
                            // durability image still keeps the slot when another product has one.
                            DurabilityImageButton(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                imageUrl = product.media.durability?.image,
                                pdfUrl = product.media.durability?.pdf,
                                showBox = showDurabilitySection,
                            ) {
                                // The callback value from `DurabilityImageButton` is forwarded
                                // unchanged to `showPdf`.
                                viewModel.showPdf(it)
                            }

                            // The merchant row is either shown in every column or hidden in all of
                            // them. Whether a given offer counts as the elsavia merchant is left
                            // to `viewModel.isMerchantElsavia`, which is given the same string
                            // resource.
                            if (showMerchantNameSection) {
                                MerchantItem(
                                    offer = product.leadOffer,
                                    isMerchantElsavia =
                                        viewModel.isMerchantElsavia(
                                            product.leadOffer,
                                            stringResource(R.string.elsavia),
                                        ),
                                    onMerchantClick = { _, offer -> viewModel.loadMerchantPage(offer) },
                                )
                            }

                            // With a null price, both the spacer and the `PriceItem` are skipped
                            // for that column.
                            product.price?.let { price ->
                                Spacer(modifier = Modifier.size(Spacing.LG))
                                // priceRowList includes this product's own price. Products without
                                // a price are left out.
                                PriceItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    price = price,
                                    priceRowList = productsUnwrapped.mapNotNull { it.price },
                                    onShowPriceTypeDialog = { viewModel.changePriceDialogState(true) },
                                )
                            }

                            Spacer(modifier = Modifier.size(Spacing.LG))
                            // The add-to-cart button is always shown, even when the product has no
                            // price.
                            ButtonPrimary(
                                modifier = Modifier.fillMaxWidth(),
                                size = CTASize.SM,
                                text = stringResource(R.string.add_to_cart),
                                onClick = {
                                    state.product?.pimId?.let {
                                        // The `pimId` comes from the sheet's main product
                                        // (`state.product`), not from the compared product. If the
                                        // main product or its `pimId` is null, the click does
                                        // nothing. The compared product and its lead offer are
                                        // what get added.
                                        viewModel.addItemToCart(
                                            product = product,
                                            offer = product.leadOffer,
                                            pimId = it,
                                        )
                                    }
                                },
                            )
                        }
                    }
                }

                // This is the rating row. It shares the property rows' intrinsic-height modifier,
                // so all ratings sit on one line.
                Row(modifier = rowContentSectionModifier) {
                    comparator.products.forEachIndexed { index, productComparator ->
                        Column(
                            modifier =
                                Modifier.getInsideRowModifier(index == 0),
                        ) {
                            // Every column renders the caption, but only the first shows it in a
                            // visible color. The others draw it transparent so that each rating
                            // bar starts at the same height.
                            Text(
                                text = context.getString(R.string.customer_opinion),
                                modifier = scrollOffset,
                                color = if (index == 0) MaterialTheme.dsColorsV2.textSecondary else MaterialTheme.dsColorsV2.transparent,
                                fontSize = FontSize.TEXT_XXS,
                            )

                            // A product becomes tappable only when it has more than zero reviews.
                            // Otherwise a plain `Modifier` is used, and tapping the rating does
                            // nothing.
                            Row(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .then(
                                            if (productComparator.product.reviews > 0) {
                                                Modifier.clickable(
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    indication = null,
                                                ) {
                                                    // The whole product summary is passed to the
                                                    // callback, not only its id.
                                                    onProductReviewsClick(productComparator.product)
                                                }
                                            } else {
                                                Modifier
                                            },
                                        ), verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // A null rating is drawn as 0 stars, while the review count is
                                // still shown.
                                RatingBarPlus(
                                    rating = productComparator.product.rating ?: 0f,
                                    reviewNumber = productComparator.product.reviews,
                                )
                            }
                        }
                    }
                }

                // One row is drawn per label, in the first product's order. If a label appears
                // twice, it produces two identical rows.
                comparatorProperties?.forEach { label ->
                    Row(modifier = rowContentSectionModifier) {
                        // Each product's property is found by matching the label. `find` returns
                        // the first match, and a product without that label yields null for its
                        // cell.
                        val products =
                            state.comparator.products.map { product ->
                                product.comparatorProperties?.find { it?.label == label }
                            }
                        products.forEachIndexed { index, comparisonProperty ->
                            Column(modifier = Modifier.getInsideRowModifier(index == 0, label == comparatorProperties.lastOrNull())) {
                                // The caption is taken from the matched property, so a product
                                // without this property shows an empty caption. Only the first
                                // column's caption is visible anyway.
                                Text(
                                    text = comparisonProperty?.label ?: "",
                                    modifier = scrollOffset,
                                    color = if (index == 0) MaterialTheme.dsColorsV2.textSecondary else MaterialTheme.dsColorsV2.transparent,
                                    fontSize = FontSize.TEXT_XXS,
                                )

                                // When a product has no value for this label, the
                                // `comparator_default_value` string is shown in its place, so
                                // every cell has text.
                                Text(
                                    text = comparisonProperty?.displayValue ?: stringResource(R.string.comparator_default_value),
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.TEXT_XS,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
