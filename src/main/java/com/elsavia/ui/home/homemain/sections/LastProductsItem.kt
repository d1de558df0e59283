/*
 * Renders the home section of recently seen products. LastProductsItem reduces the recommendations
 * to products and uses the API state to pick between a shimmer placeholder and the titled row.
 * LastProductsRow lays the products out as a horizontal row of fixed-width cards, with a pager
 * indicator under it. The indicator and the row share one LazyListState: the active dot is derived
 * from the scroll position, and tapping a dot scrolls the row. LastProductItem draws each card and
 * passes clicks and price-type requests back through the callbacks given at the top.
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
import androidx.compose.ui.res.stringResource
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
import elsavia.network.models.recommendation.BLGAnyPushRecommendation
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.core.ui.compose.ShimmerRow
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarPlus
import com.elsavia.core.ui.compose.designsystem.combo1.product.price.BLGPriceItem
import com.elsavia.core.utils.ref
import com.elsavia.core.utils.toAnnotatedString
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun LastProductsItem(
    apiState: ApiState,
    content: List<BLGAnyPushRecommendation>,
    onProductClick: (BLGProductLight) -> Unit,
    onShowPriceTypeDialog: (Boolean, BLGPriceType?) -> Unit,
) {
    // In the error state the whole section is dropped, including its background and vertical
    // padding.
    if (apiState == ApiState.ERROR) return
    val productList = content.filterIsInstance<BLGProductLight>()
    // This check runs before the state is examined. So if content holds no products, the shimmer
    // is not shown even while loading.
    if (productList.isEmpty()) return

    Column(
        modifier = Modifier
            .background(MaterialTheme.dsColorsV2.backgroundPrimary)
            .padding(
                horizontal = 0.dp,
                vertical = Spacing.XL
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IDLE shows the title and the row. Any state other than LOADING and IDLE leaves an empty
        // padded column with the section background.
        when (apiState) {
            ApiState.LOADING -> ShimmerRow(2, 320.dp, 190.dp)
            ApiState.IDLE -> {
                Text(
                    modifier = Modifier.padding(
                        horizontal = Spacing.XL,
                        vertical = 0.dp
                    ),
                    text = stringResource(R.string.home_section_seen_products),
                    color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = BLGFonts.workSans,
                )

                Spacer(modifier = Modifier.size(Spacing.XL_2))

                LastProductsRow(
                    productList = productList,
                    onProductClick = onProductClick,
                    onShowPriceTypeDialog = onShowPriceTypeDialog
                )
            }

            else -> {}
        }
    }
}

/**
 * The ColumnScope receiver is what allows Modifier.align to centre the indicator horizontally in
 * the caller's Column.
 */
@Composable
private fun ColumnScope.LastProductsRow(
    productList: List<BLGProductLight>,
    onProductClick: (BLGProductLight) -> Unit,
    onShowPriceTypeDialog: (Boolean, BLGPriceType?) -> Unit,
) {
    // This one state is read by the LazyRow, by the derived current page and by the indicator's
    // scroll calls, so all three stay in step.
    val listState = rememberLazyListState()
    // Page shown by the indicator: the first visible item, or the next one once it is scrolled past its middle
    val currentPage by remember {
        // derivedStateOf recomputes only when the layout info it reads changes, not on every
        // recomposition. Example: the first visible item has index 2 and size 500 px. At an offset
        // of -200, 200 < 250, so the page is 2. At an offset of -300 the page becomes 3.
        derivedStateOf {
            val firstInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull()
            when {
                // At the end of the row the last dot is forced active, because the last card may
                // never reach the first visible position.
                !listState.canScrollForward -> productList.lastIndex
                firstInfo != null -> (if (abs(firstInfo.offset) < firstInfo.size / 2) {
                    firstInfo.index
                } else {
                    // The index + 1 branch can point past the end, so it is capped at the last
                    // product index.
                    firstInfo.index + 1
                }).coerceAtMost(productList.size - 1)
                else -> 0
            }
        }
    }

    // Reserve the sticker area on every card as soon as one product has a sticker
    val hasSticker = productList.any { it.stickers.isNotEmpty() }

    // Every card receives the prices of all products in the row, along with its own price.
    val priceRowList = productList.map { it.price }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
        // Items are addressed by position only and have no stable keys. Each card reads
        // productList at its index.
        items(productList.size) { index ->
            LastProductItem(
                modifier = Modifier.width(190.dp),
                light = productList[index],
                priceRowList = priceRowList,
                addStickerSpace = hasSticker,
                onProductClick = onProductClick,
                onShowPriceTypeDialog = onShowPriceTypeDialog
            )
        }
    }

    Spacer(modifier = Modifier.size(Spacing.XL_2))

    // With a single product, no indicator is drawn and no coroutine scope is created.
    if (productList.size > 1) {
        // animateScrollToItem is a suspend function, so it needs a scope tied to this composition.
        // That scope is cancelled when the composable leaves the screen.
        val scope = rememberCoroutineScope()
        PagerIndicator(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            currentPage = currentPage,
            itemCount = productList.size,
            activeColor = MaterialTheme.dsColorsV2.orange.orange800,
            inactiveColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
            maxVisibleIndicators = 4,
            space = Spacing.MD,
            indicatorSize = Spacing.MD,
        ) { index ->
            scope.launch {
                // This brings the tapped item to the start of the viewport. The derived
                // currentPage then updates through listState, not through the click itself.
                listState.animateScrollToItem(index)
            }
        }
    }
}

/**
 * Draws one card in two stacked rounded blocks: an upper block with the optional sticker and the
 * image, and a lower block with the name, rating and price. The whole card is clickable.
 */
@Composable
private fun LastProductItem(
    modifier: Modifier = Modifier,
    light: BLGProductLight,
    priceRowList: List<BLGPrice>,
    addStickerSpace: Boolean,
    onProductClick: (BLGProductLight) -> Unit,
    onShowPriceTypeDialog: (Boolean, BLGPriceType?) -> Unit,
) {
    // Clipping comes before clickable, so the click ripple stays inside the rounded corners.
    Column(
        modifier = modifier.clip(RoundedCornerShape(Radius.XL_2))
            .clickable {
                onProductClick(light)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                    shape = RoundedCornerShape(Radius.XL_2)
                )
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The sticker slot is reserved on every card once any product in the row has a
            // sticker. Products without one render an empty two-line text, so the images stay
            // aligned across cards. Only the first sticker is shown, with its lines joined by HTML
            // line breaks and parsed in compact mode.
            if (addStickerSpace) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = HtmlCompat
                        .fromHtml(
                            light.stickers
                                .firstOrNull()
                                ?.lines
                                ?.joinToString("<br>") ?: "",
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        ).toAnnotatedString(),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2
                )
            }
            // Shows the first image, or only the placeholder when the product has no media. With a
            // null content description, the image is treated as decorative.
            AsyncImage(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .size(140.dp),
                model = light.media?.images?.firstOrNull(),
                contentDescription = null,
                placeholder = painterResource(id = R.drawable.ic_placeholder_home),
                contentScale = ContentScale.Fit
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue700,
                    shape = RoundedCornerShape(Radius.XL_2)
                )
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Example: pseudoCategory "Oven", brand "Acme" and a ref of "X1" give "Oven", a line
            // break, then "Acme X1" with the brand in bold. A blank brand gets no separating
            // space.
            val name = buildAnnotatedString {
                if (!light.name.pseudoCategory.isNullOrBlank()) {
                    append("${light.name.pseudoCategory}\n")
                }
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(light.name.brand)
                }

                if (light.name.brand.isNotBlank()) {
                    append(" ")
                }

                append(light.ref())
            }
            // minLines and maxLines are both 2, so every name block has the same height and long
            // names end with an ellipsis.
            Text(
                text = name,
                color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
                fontSize = FontSize.TEXT_XS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )

            Spacer(modifier = Modifier.height(Spacing.MD))

            // A missing rating or review count is shown as zero rather than hiding the bar.
            RatingBarPlus(
                rating = light.ratings?.toFloat() ?: 0F,
                reviewNumber = light.reviews ?: 0,
                textColor = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
                showNote = false
            )

            Spacer(modifier = Modifier.height(Spacing.MD))

            // This weighted spacer takes any vertical space left in the column, placing the price
            // at its bottom.
            Spacer(modifier = Modifier.weight(1f))

            // A tap on the price type reports true together with this card's own price type,
            // whatever prices the other cards hold.
            BLGPriceItem(
                price = light.price,
                priceRowList = priceRowList,
                priceColor = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
                priceTypeColor = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
                priceDiscountColor = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
                onShowPriceTypeDialog = {
                    onShowPriceTypeDialog(true, light.price.priceType)
                }
            )
        }
    }
}
