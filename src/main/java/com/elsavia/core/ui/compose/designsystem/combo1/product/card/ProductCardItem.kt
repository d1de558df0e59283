/*
 * Renders product cards in a vertical or horizontal layout, along with a simpler card and a
 * loading skeleton. ProductCardItem picks the layout. It places ProductItemImagePart (stickers,
 * mode control, image with overlays, sponsored label) above or beside ProductItemDescriptionPart
 * (label, rating, price). When a row list is passed, both parts receive it, so cards in the same
 * row reserve the same sticker slots and PriceItem gets the row's prices. Clicks are only
 * forwarded to the caller's callbacks. Checked and favorite flags are read from parameters, so the
 * caller must hold and update that state.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.product.card

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarPlus
import com.elsavia.core.ui.compose.designsystem.combo1.product.description.ProductLabelItem
import com.elsavia.core.ui.compose.designsystem.combo1.product.price.PriceItem
import com.elsavia.core.ui.compose.designsystem.combo1.sticker.FlapItem
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.graphql.type.PriceType
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Draws one product card. isVertical chooses between two layouts: a Column with the image over the
 * description and an optional add-to-cart button, or a Row that splits the width evenly between
 * image and description. The price-type callback given to the description always calls
 * onShowPriceTypeDialog with true and the lead offer's price type, so the caller receives the type
 * to show. isChecked and productItemMode reach only the image part.
 */
@Composable
fun ProductCardItem(
    context: Context,
    modifier: Modifier = Modifier,
    product: ProductBase,
    productRowList: List<ProductBase>? = null,
    isVertical: Boolean = false,
    productItemMode: ProductItemMode = ProductItemMode.None(),
    showAddToCart: Boolean = false,
    isSponsoredProduct: Boolean = false,
    needSponsoredBox: Boolean = false,
    isPlayBox: Boolean = false,
    isPlayBoxContentDisplayed: Boolean = false,
    onShowPriceTypeDialog: (show: Boolean, priceType: PriceType?) -> Unit,
    isInsideSponsored: Boolean = false,
    showRatingBar: Boolean = true,
    onProductClick: (ProductBase) -> Unit,
    onStickerClick: (String) -> Unit,
    onSponsoredInfoClick: (() -> Unit)? = null,
    onClickAddToCart: () -> Unit = {},
    onPlayBoxDisplay: (() -> Unit)? = null,
    isChecked: Boolean = false
) {
    if (isVertical) {
        // The rounded clip and card background are applied only when the card is not nested inside
        // a sponsored container. Inside one, the caller's modifier is used without them, so the
        // surrounding block supplies the look.
        val background: Modifier = if (!isInsideSponsored) {
            modifier
                .clip(RoundedCornerShape(Radius.MD))
                .background(
                    color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                )
        } else {
            modifier
        }
            .clickable {
                onProductClick(product)
            }
            .padding(Spacing.LG)

        // spacedBy puts Spacing.MD between children. ProductItemImagePart emits its row, image box
        // and sponsored label without a wrapper, so those are spaced as separate children too.
        Column(
            modifier = background,
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            horizontalAlignment = Alignment.Start,
        ) {
            // Vertical cards pass the sponsored flags through, so the sponsored label can appear
            // here.
            ProductItemImagePart(
                product,
                productRowList,
                productItemMode,
                isSponsoredProduct,
                needSponsoredBox,
                isPlayBox,
                isPlayBoxContentDisplayed,
                isChecked = isChecked,
                onStickerClick,
                onSponsoredInfoClick,
                onPlayBoxDisplay
            )
            ProductItemDescriptionPart(
                context,
                product,
                productRowList,
                onShowPriceTypeDialog = {
                    onShowPriceTypeDialog(
                        true,
                        product.leadOffer.price.priceType
                    )
                },
                showRatingBar
            )
            // The add-to-cart button exists only in the vertical layout; showAddToCart has no
            // effect when isVertical is false.
            if (showAddToCart) {
                ButtonPrimary(
                    onClick = onClickAddToCart, text = stringResource(R.string.add_to_cart),
                    textSize = FontSize.TEXT_SM, modifier =
                    Modifier.fillMaxWidth(),
                )
            }
        }
    } else {
        // Play box cards get only vertical Spacing.LG padding, with no horizontal padding; other
        // cards are padded by Spacing.LG on every side.
        val background: Modifier = modifier
            .clickable {
                onProductClick(product)
            }
            .then(
                if (isPlayBox) {
                    Modifier.padding(vertical = Spacing.LG)
                } else {
                    Modifier.padding(Spacing.LG)
                }
            )
        Row(
            modifier = background,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both columns take weight 0.5f, so image and description each get half the row width
            // whatever their content.
            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Sponsored flags are fixed to false here, so the horizontal card never shows the
                // sponsored label even when isSponsoredProduct is true.
                ProductItemImagePart(
                    product,
                    productRowList,
                    productItemMode,
                    isSponsoredProduct = false,
                    needSponsoredBox = false,
                    isPlayBox,
                    isPlayBoxContentDisplayed,
                    isChecked = isChecked,
                    onStickerClick,
                    onSponsoredInfoClick,
                    onPlayBoxDisplay
                )
            }
            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // showRatingBar is not forwarded, so the horizontal layout uses the default and
                // always shows the rating bar.
                ProductItemDescriptionPart(
                    context,
                    product,
                    productRowList,
                    onShowPriceTypeDialog = {
                        onShowPriceTypeDialog(
                            true,
                            product.leadOffer.price.priceType
                        )
                    }
                )
            }
        }
    }
}

/**
 * Lighter card with fixed sections: image with energy arrow, label without row alignment, optional
 * durability image, rating without review count, then price. Unlike ProductCardItem, it takes the
 * energy arrow and durability image as URLs from the caller and passes onShowPriceTypeDialog to
 * PriceItem unchanged.
 */
@Composable
fun SimpleProductCardItem(
    modifier: Modifier,
    product: ProductBase,
    energeticArrow: String?,
    includeDurabilityIndex: Boolean = false,
    durabilityIndex: String? = null,
    onProductClick: (ProductBase) -> Unit,
    onShowPriceTypeDialog: () -> Unit,
) {

    val background: Modifier = modifier
        .clip(RoundedCornerShape(Radius.DP_8))
        .background(
            color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
        )
        .clickable {
            onProductClick(product)
        }
        .padding(Spacing.LG)

    Column(
        modifier = background,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // The fixed 150dp box keeps the image area the same height across cards. The first image
        // is centred, and the energy arrow overlays the bottom-left corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .padding(vertical = Spacing.MD),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the first image is shown; firstOrNull turns an empty image list into a null
            // model instead of an exception.
            AsyncImage(
                model = product.media.images.firstOrNull(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = Spacing.MD)
                    .align(Alignment.Center),
                placeholder = painterResource(R.drawable.ic_placeholder_home),
                contentScale = ContentScale.Fit
            )
            // energeticArrow may be null, and no placeholder is set for it.
            AsyncImage(
                model = energeticArrow,
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .align(Alignment.BottomStart),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(Modifier.height(Spacing.MD))
        ProductLabelItem(
            context = context,
            product = product,
            productRowList = null
        )
        // When the durability row is enabled but no image URL exists, a 40dp spacer matches the
        // image height. This keeps this card's rating and price in line with cards that do have
        // one.
        if (includeDurabilityIndex) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                if (durabilityIndex != null) {
                    AsyncImage(
                        model = durabilityIndex,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .height(40.dp),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    Spacer(Modifier.height(40.dp))
                }
            }
        }
        Spacer(Modifier.height(Spacing.MD))
        // A missing rating is shown as 0f, and the review count is hidden on this simpler card.
        RatingBarPlus(
            rating = product.rating ?: 0f,
            reviewNumber = product.reviews,
            showReviewNumber = false
        )
        // Both the spacer and the price sit inside let, so a product without a price leaves no
        // trailing gap.
        product.price?.let {
            Spacer(Modifier.height(Spacing.MD))
            PriceItem(
                price = it,
                priceRowList = null,
                onShowPriceTypeDialog = onShowPriceTypeDialog
            )
        }
    }
}

/**
 * Emits three pieces straight into the caller's layout with no wrapping container: the top row
 * (stickers and mode control), the 150dp image box with overlays, and the sponsored label. The
 * caller's Column therefore arranges and spaces them.
 */
@Composable
fun ProductItemImagePart(
    product: ProductBase,
    productRowList: List<ProductBase>?,
    productItemMode: ProductItemMode = ProductItemMode.None(),
    isSponsoredProduct: Boolean = false,
    needSponsoredBox: Boolean = false,
    isPlayBox: Boolean = false,
    isPlayBoxContentDisplayed: Boolean = false,
    isChecked: Boolean = false,
    onStickerClick: (String) -> Unit,
    onSponsoredInfoClick: (() -> Unit)? = null,
    onPlayBoxDisplay: (() -> Unit)? = null,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The slot count is the largest sticker count among products in the row, capped at 2, so
        // every card in the row reserves the same number of sticker lines. Example: row counts 3,
        // 1 and 0 give 2 slots, and a product with one sticker shows it followed by a transparent
        // placeholder. With no row list the count is 0 and no stickers are drawn, even if the
        // product has some.
        val rowStickerNumber =
            (productRowList?.maxOf { it.flapStickers?.size ?: 0 } ?: 0).coerceAtMost(2)

        if (rowStickerNumber > 0) {
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.XXS)) {
                repeat(rowStickerNumber) { index ->
                    val sticker = product.flapStickers?.getOrNull(index)
                    // Slots beyond this product's stickers render as transparent FlapItems with
                    // null fields, keeping the top row the same height across the row.
                    FlapItem(
                        text = sticker?.text,
                        backgroundColor = sticker?.backgroundColor,
                        textColor = sticker?.textColor,
                        url = sticker?.url,
                        onRedirectUrl = onStickerClick,
                        isTransparent = sticker == null
                    )
                }
            }
        }


        // The weighted spacer pushes the mode control to the end of the row; its minimum width of
        // XS keeps a gap after the stickers.
        Spacer(Modifier.weight(1f).defaultMinSize(minWidth = Spacing.XS, minHeight = 0.dp))

        // ProductItemMode
        when (productItemMode) {
            is ProductItemMode.Comparator -> {
                // The checkbox state comes from isChecked, not from the mode. The new value is
                // only forwarded through onClick, so the caller must update isChecked for the box
                // to change.
                DSCheckBox(
                    isChecked = isChecked,
                    onCheckedChange = { productItemMode.onClick(it) }
                )
            }
            is ProductItemMode.Wishlist -> {
                // The heart fill reflects isFavorite on the mode. Clicking only calls onClick, so
                // the icon changes only when the caller supplies a new mode.
                val icon: Int =
                    if (productItemMode.isFavorite) R.drawable.ic_heart_solid
                    else R.drawable.ic_heart_outline
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { productItemMode.onClick() }
                        .size(20.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                )
            }
            else -> {
                // ProductItemMode.Cross / None -> DO NOTHING
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = product.media.images.firstOrNull(),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center),
            placeholder = painterResource(R.drawable.ic_placeholder_home),
            contentScale = ContentScale.Fit
        )

        // ProductItemMode
        when (productItemMode) {
            is ProductItemMode.Cross -> {
                // The remove cross sits over the image's top-end corner instead of in the top row
                // used by the other modes.
                Icon(
                    painter = painterResource(R.drawable.cross_circle_white),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .clickable { productItemMode.onClick() }
                        .size(24.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                )
            }
            else -> {
                // ProductItemMode.Wishlist / Comparator / None -> DO NOTHING
            }
        }

        // Only ProductSummary exposes media.energeticArrow, so other ProductBase types get no
        // arrow overlay.
        if (product is ProductSummary) {
            AsyncImage(
                model = product.media.energeticArrow,
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .align(Alignment.BottomStart),
                contentScale = ContentScale.Fit
            )
        }

        if (isPlayBox) {
            // Alpha animates from 1f to 0f once the play box content is displayed, fading the
            // button out instead of removing it from composition.
            val alpha by animateFloatAsState(if (!isPlayBoxContentDisplayed) 1f else 0f,
                label = "alpha"
            )
            // graphicsLayer comes before background and padding in the chain, so the fade applies
            // to the white circle as well as the pictogram.
            Image(
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.Center)
                    .clip(CircleShape)
                    .graphicsLayer {
                        this.alpha = alpha
                    }
                    .let { if (!isPlayBoxContentDisplayed) it.clickable {
                        onPlayBoxDisplay?.invoke()
                    } else it }
                    .background(MaterialTheme.dsColorsV2.white)
                    .padding(Spacing.SM),
                painter = painterResource(R.drawable.picto_playbox),
                contentDescription = stringResource(R.string.watch_the_video)
            )
        }
    }

    // Label Sponsorship
    if (needSponsoredBox || isSponsoredProduct) {
        // With needSponsoredBox alone, the label is drawn in transparent colors. It takes the same
        // space as a visible sponsored label but cannot be seen.
        Row(
            modifier = Modifier.clickable {
                onSponsoredInfoClick?.invoke()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.product_sponsored),
                color =
                    if (isSponsoredProduct) MaterialTheme.dsColorsV2.textSecondary
                    else MaterialTheme.dsColorsV2.transparent,
                fontSize = FontSize.SMALL_1,
            )
            Image(
                painter = painterResource(R.drawable.picto_informations_circle),
                contentDescription = stringResource(R.string.information),
                modifier = Modifier
                    .padding(start = Spacing.XS)
                    .size(12.dp),
                colorFilter = ColorFilter.tint(
                    if (isSponsoredProduct) MaterialTheme.dsColorsV2.textSecondary
                    else MaterialTheme.dsColorsV2.transparent
                )
            )
        }
    }
}

/**
 * Stacks the label, an optional rating bar and the price into the caller's layout without a
 * container. The row list goes to the label and, reduced to non-null prices, to PriceItem. Because
 * mapNotNull drops products without a price, that list can be shorter than the row.
 */
@Composable
fun ProductItemDescriptionPart(
    context: Context,
    product: ProductBase,
    productRowList: List<ProductBase>?,
    onShowPriceTypeDialog: () -> Unit,
    showRatingBar: Boolean = true
) {
    // Product Label
    ProductLabelItem(
        context = context,
        product = product,
        productRowList = productRowList
    )
    // RatingBarPlus
    if (showRatingBar) {
        // A null rating is drawn as 0f.
        RatingBarPlus(
            rating = product.rating ?: 0f,
            reviewNumber = product.reviews
        )
    }
    // Price
    product.price?.let {
        PriceItem(
            price = it,
            priceRowList = productRowList?.mapNotNull { product -> product.price },
            onShowPriceTypeDialog = onShowPriceTypeDialog
        )
    }
}

/**
 * Placeholder card with the same rounded clip, background and padding as the vertical card,
 * followed by shimmer bars of fixed heights and widths.
 */
@Composable
fun ProductCardItemSkeleton(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.MD))
            .background(
                color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
            )
            .padding(Spacing.LG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Two half-width 20dp bars separated by Spacing.XXS open the card.
        ShimmerView(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(20.dp),
            radius = Radius.XS
        )
        Spacer(Modifier.size(Spacing.XXS))
        ShimmerView(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(20.dp),
            radius = Radius.XS
        )

        Spacer(Modifier.size(Spacing.MD))

        // No height is set here; square is left to decide the image block's size.
        ShimmerView(
            modifier = Modifier
                .fillMaxWidth(),
            radius = Radius.XS,
            square = true
        )

        Spacer(Modifier.size(Spacing.LG))

        // The full-width bars stand level with the description area below the image block.
        ShimmerView(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp),
            radius = Radius.XS
        )
        Spacer(Modifier.size(Spacing.MD))
        ShimmerView(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp),
            radius = Radius.XS
        )
        Spacer(Modifier.size(Spacing.MD))
        ShimmerView(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp),
            radius = Radius.XS
        )
        Spacer(Modifier.size(Spacing.MD))
        // Bars at 0.65f width break up the run of full-width bars, and one also closes the card.
        ShimmerView(
            modifier = Modifier
                .fillMaxWidth(0.65f)
                .height(20.dp),
            radius = Radius.XS
        )
        Spacer(Modifier.size(Spacing.MD))
        ShimmerView(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp),
            radius = Radius.XS
        )

        Spacer(Modifier.size(Spacing.MD))

        ShimmerView(
            modifier = Modifier
                .fillMaxWidth(0.65f)
                .height(20.dp),
            radius = Radius.XS
        )
    }
}
