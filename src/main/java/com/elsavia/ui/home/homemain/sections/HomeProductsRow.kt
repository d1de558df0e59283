/*
 * Shows a horizontally scrolling row of product cards and, when there are at least two products, a
 * page indicator under it that both follows and drives the row. HomeProductsRow owns the
 * LazyListState. An index derived from the row's layout feeds the indicator, and a tap on the
 * indicator animates that same state to the chosen card. Each HomeProductItem card shows an
 * optional sticker band, an image, name text, a rating and a price. Card clicks and price-type
 * dialog requests go straight to the caller's callbacks.
 */
package com.elsavia.ui.home.homemain.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import elsavia.network.models.price.BLGPrice
import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.product.BLGProductLight
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarPlus
import com.elsavia.core.ui.compose.designsystem.combo1.product.price.BLGPriceItem
import com.elsavia.core.utils.ref
import com.elsavia.core.utils.toAnnotatedString
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.HomeProductsRow(
    productItems: List<BLGProductLight>,
    onProductClick: (BLGProductLight) -> Unit,
    onShowPriceTypeDialog: (Boolean, BLGPriceType?) -> Unit
) {
    val lazyListState: LazyListState = rememberLazyListState()
    // derivedStateOf re-runs this block when the layout info or the scroll flag it reads changes,
    // and it recomposes readers only when the resulting index differs.
    val startIndex by remember {
        derivedStateOf {
            val firstItem = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()
            // Once the row can no longer scroll forward, the last product is reported as current,
            // even if an earlier card is still the first visible one. Without this, the final
            // indicator could never become active.
            if (!lazyListState.canScrollForward) {
                productItems.lastIndex
            } else if (firstItem != null) {
                // threshold de 50%
                val p = if (abs(firstItem.offset) < firstItem.size / 2) firstItem.index else firstItem.index + 1
                // For an empty list, lastIndex and size - 1 are both -1, but the indicator is not
                // shown in that case.
                p.coerceAtMost(productItems.size - 1)
            } else {
                0
            }
        }
    }

    // If any product has a sticker, every card reserves the sticker band. Cards without a sticker
    // then render an empty two-line text, so all cards keep their content at the same height.
    val plusSpace = productItems.any { it.stickers.isNotEmpty() }
    // Every card receives this full list of prices, not only its own.
    val priceRowList = productItems.map { it.price }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = PaddingValues(
            horizontal = Spacing.XL,
            vertical = 0.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
        items(count = productItems.size) { position ->
            val item = productItems[position]
            // A fixed card width keeps the half-width threshold above consistent from card to
            // card.
            HomeProductItem(
                modifier = Modifier.width(190.dp),
                light = item,
                priceRowList = priceRowList,
                addStickerSpace = plusSpace,
                onProductClick = onProductClick,
                onShowPriceTypeDialog = onShowPriceTypeDialog,
            )
        }
    }
    Spacer(modifier = Modifier.size(size = Spacing.XL_2))

    // With zero or one product there is nothing to page through, so no indicator and no coroutine
    // scope are created.
    if (productItems.size > 1) {
        val scrollScope = rememberCoroutineScope()
        // The scope is tied to this composition, so a scroll animation started from a tap is
        // cancelled if the row leaves the composition.
        PagerIndicator(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            currentPage = startIndex,
            itemCount = productItems.size,
            maxVisibleIndicators = 4,
            space = Spacing.MD,
            indicatorSize = Spacing.MD,
            activeColor = MaterialTheme.dsColorsV2.orange.orange800,
            inactiveColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
            onClick = { number: Int ->
                scrollScope.launch { lazyListState.animateScrollToItem(number) }
            },

            )
    }
}

@Composable
private fun HomeProductItem(
    modifier: Modifier = Modifier,
    light: BLGProductLight,
    priceRowList: List<BLGPrice>,
    addStickerSpace: Boolean,
    onProductClick: (BLGProductLight) -> Unit,
    onShowPriceTypeDialog: (Boolean, BLGPriceType?) -> Unit
) {
    // Clipping comes before clickable, so the touch feedback stays inside the rounded shape.
    // Padding comes last, so it insets the content but not the background.
    Column(
        modifier = modifier
            .clip(shape = RoundedCornerShape(Radius.XL_2))
            .clickable(
                onClick = { onProductClick(light) }
            )
            .background(
                color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                shape = RoundedCornerShape(Radius.XL_2)
            )
            .padding(Spacing.XL)
    ) {
        if (addStickerSpace) {
            // The first sticker's lines are joined with <br>, which the HTML parsing turns into
            // line breaks. With no sticker the text is empty, yet it still occupies two lines.
            val htmlText = light.stickers.firstOrNull()
                ?.lines
                ?.joinToString(separator = "<br>")
            val stringHtml = HtmlCompat.fromHtml(
                htmlText ?: "",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
                .toAnnotatedString()

            Text(
                text = stringHtml,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
        }

        // The placeholder drawable is displayed while the first image of the product loads.
        AsyncImage(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(140.dp),
            model = light.media?.images?.firstOrNull(),
            contentDescription = null,
            placeholder = painterResource(R.drawable.ic_placeholder_home),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.size(Spacing.MD))
        // Builds an optional pseudo-category line, then the brand in bold, a space only when a
        // brand is present, and the reference. For example, category X, brand B and reference R
        // give "X", a newline, then "B R".
        buildAnnotatedString {
            val pseudoCategory = light.name.pseudoCategory
            if (!pseudoCategory.isNullOrBlank()) {
                append(light.name.pseudoCategory + "\n")
            }
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(light.name.brand)
            }
            if (!light.name.brand.isNullOrBlank()) {
                append(" ")
            }
            val reference = light.ref()
            append(reference)
        }.let {
            Text(
                text = it,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
        }

        Spacer(modifier = Modifier.height(Spacing.MD))

        // Missing ratings or review counts are shown as 0.
        RatingBarPlus(
            rating = light.ratings?.toFloat() ?: 0f,
            reviewNumber = light.reviews ?: 0,
            showNote = false
        )

        Spacer(modifier = Modifier.height(Spacing.MD))

        // This flexible spacer takes up leftover height in the column, which pushes the price
        // block to the bottom of the card.
        Spacer(modifier = Modifier.weight(1f))

        BLGPriceItem(
            priceRowList = priceRowList,
            price = light.price,
            onShowPriceTypeDialog = {
                onShowPriceTypeDialog(true, light.price.priceType)
            }
        )
    }
}
