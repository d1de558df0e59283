/*
 * Renders one product card for a Compose product list. BLGProductCardItem lays the card out as a
 * vertical column or as a horizontal row split in two halves, and fills it with
 * BLGProductItemImagePart and BLGProductItemDescriptionPart, passing the same product and optional
 * row list to both. The row list sets the sticker slot count and is also handed to the label and
 * price items. ProductItemMode decides which control appears: a heart, a checkbox or a corner
 * cross. All user actions leave through callbacks. The only local state is the per-image fallback
 * URL and error flag in the gallery and the play-box fade animation.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.product.card

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.product.BLGProductLight

import coil.compose.AsyncImage

import com.elsavia.core.R
import com.elsavia.core.ui.compose.MediaViewPagerWithIndicator
import com.elsavia.core.ui.compose.VideoPlayer
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarPlus
import com.elsavia.core.ui.compose.designsystem.combo1.product.description.BLGProductLabelItem
import com.elsavia.core.ui.compose.designsystem.combo1.product.price.BLGPriceItem
import com.elsavia.core.ui.compose.designsystem.combo1.sticker.FlapItem
import com.elsavia.data.models.media.MediaItem

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlin.collections.firstOrNull
import kotlin.collections.getOrNull
import kotlin.math.min
import kotlin.text.contains

/**
 * Every click on the card body calls onProductClick with this same product. A price-type dialog
 * request is forwarded only when product.price.priceType is non-null, and it always passes show =
 * true.
 */
@Composable
fun BLGProductCardItem(
    modifier: Modifier = Modifier,
    product: BLGProductLight,
    productRowList: List<BLGProductLight>? = null,
    isVertical: Boolean = false,
    productItemMode: ProductItemMode = ProductItemMode.None(),
    showAddToCart: Boolean = false,
    isSponsoredProduct: Boolean = false,
    needSponsoredBox: Boolean = false, // need to display the sponsored box to keep same size of product list item
    isPlayBox: Boolean = false, // if true, display the play box
    isPlayBoxContentDisplayed: Boolean = false, // if true, the play box icon is faded out and no longer clickable
    onShowPriceTypeDialog: (show: Boolean, priceType: BLGPriceType) -> Unit,
    isInsideSponsored: Boolean = false,
    showRatingBar: Boolean = true,
    onProductClick: (product: BLGProductLight) -> Unit,
    onStickerClick: ((String) -> Unit)? = null,
    onSponsoredInfoClick: (() -> Unit)? = null,
    onClickAddToCart: () -> Unit = {},
    onPlayBoxDisplay: (() -> Unit)? = null,
    isChecked: Boolean = false,
    productListCarouselEnabled: Boolean = false,
) {
    // The two layouts differ in more than direction. Only the vertical one passes the sponsored
    // flags, which default to false otherwise, and shows the add-to-cart button. Only the vertical
    // one passes showRatingBar; the horizontal one always uses the default true.
    if (isVertical) {
        Column(
            modifier = modifier
                .then(
                    if (!isInsideSponsored) {
                        // The clip comes before the background so the background gets rounded
                        // corners. The clickable comes after the clip, so the ripple stays inside
                        // the rounded shape. Inside a sponsored block the card is drawn with
                        // neither clip nor background.
                        Modifier
                            .clip(RoundedCornerShape(Radius.MD))
                            .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                    } else Modifier
                )
                .clickable { onProductClick(product) }
                .padding(Spacing.LG),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            horizontalAlignment = Alignment.Start
        ) {
            // In the vertical layout the media click does the same as a card click.
            BLGProductItemImagePart(
                product = product,
                productRowList = productRowList,
                productItemMode = productItemMode,
                isSponsoredProduct = isSponsoredProduct,
                needSponsoredBox = needSponsoredBox,
                isPlayBox = isPlayBox,
                isPlayBoxContentDisplayed = isPlayBoxContentDisplayed,
                isChecked = isChecked,
                onStickerClick = onStickerClick,
                onSponsoredInfoClick = onSponsoredInfoClick,
                onPlayBoxDisplay = onPlayBoxDisplay,
                onMediaClick = { onProductClick(product) },
                productListCarouselEnabled = productListCarouselEnabled
            )

            // The description part gets a no-argument callback. This lambda turns it into the
            // two-argument call, using the product's own price type.
            BLGProductItemDescriptionPart(
                product = product,
                productRowList = productRowList,
                onShowPriceTypeDialog = { product.price.priceType?.let { onShowPriceTypeDialog(true, it) } },
                showRatingBar = showRatingBar
            )

            // onClickAddToCart is wrapped in a lambda so the default empty callback can be used
            // when no button action is supplied.
            if (showAddToCart) {
                ButtonPrimary(
                    text = stringResource(R.string.add_to_cart),
                    textSize = FontSize.TEXT_SM,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onClickAddToCart() }
                )
            }
        }
    } else {
        // The clickable is applied before the padding, so the padding area also responds to taps.
        Row(
            modifier = modifier
                .clickable { onProductClick(product) }
                .then(
                    if (isPlayBox) {
                        // With a play box only vertical padding is applied, so the image half runs
                        // to the card's horizontal edges.
                        Modifier.padding(vertical = Spacing.LG)
                    } else Modifier.padding(Spacing.LG)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both columns have weight 0.5f, so the image and the description each take half of
            // the row width, whatever their content.
            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The sponsored flags are not passed here, so the sponsored header row is never
                // drawn in the horizontal layout.
                BLGProductItemImagePart(
                    product = product,
                    productRowList = productRowList,
                    productItemMode = productItemMode,
                    isPlayBox = isPlayBox,
                    isPlayBoxContentDisplayed = isPlayBoxContentDisplayed,
                    isChecked = isChecked,
                    onStickerClick = onStickerClick,
                    onSponsoredInfoClick = onSponsoredInfoClick,
                    onPlayBoxDisplay = onPlayBoxDisplay,
                    onMediaClick = { onProductClick(product) },
                    productListCarouselEnabled = productListCarouselEnabled
                )
            }
            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // showRatingBar is not passed, so the horizontal layout always shows the rating
                // bar.
                BLGProductItemDescriptionPart(
                    product = product,
                    productRowList = productRowList,
                    onShowPriceTypeDialog = { product.price.priceType?.let { onShowPriceTypeDialog(true, it) } }
                )
            }
        }
    }
}

/**
 * Emits its children straight into the caller's scope, which is the parent Column in both card
 * layouts. They stack in this order: an optional sponsored line, a sticker and mode-control row,
 * then the fixed-height image box with its overlays.
 */
@Composable
fun BLGProductItemImagePart(
    product: BLGProductLight,
    productRowList: List<BLGProductLight>?,
    productItemMode: ProductItemMode = ProductItemMode.None(),
    isSponsoredProduct: Boolean = false,
    needSponsoredBox: Boolean = false, // need to display the sponsored box to keep same size of product list item
    isPlayBox: Boolean = false, // if true, display the play box
    isPlayBoxContentDisplayed: Boolean = false, // if true, the play box icon is faded out and no longer clickable
    isChecked: Boolean = false, // checkbox state in comparator mode
    onStickerClick: ((String) -> Unit)? = null,
    onSponsoredInfoClick: (() -> Unit)? = null,
    onPlayBoxDisplay: (() -> Unit)? = null,
    onMediaClick: () -> Unit = {},
    productListCarouselEnabled: Boolean,
) {
    // When needSponsoredBox is set but the product is not sponsored, the text and icon are still
    // laid out but drawn in the transparent color. This reserves the same height as on sponsored
    // cards, so the cards line up.
    if (isSponsoredProduct || needSponsoredBox) {
        // zIndex(3f) draws this row above its siblings in the parent layout.
        Row(
            modifier = Modifier.zIndex(3f).then(Modifier.clickable { onSponsoredInfoClick?.invoke() }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.product_sponsored),
                color = if (isSponsoredProduct) MaterialTheme.dsColorsV2.textSecondary else MaterialTheme.dsColorsV2.transparent,
                fontSize = FontSize.SMALL_1
            )
            Image(
                painter = painterResource(id = R.drawable.picto_informations_circle),
                contentDescription = stringResource(R.string.information),
                modifier = Modifier
                    .padding(start = Spacing.XS, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .size(12.dp),
                colorFilter = ColorFilter.tint(if (isSponsoredProduct) MaterialTheme.dsColorsV2.textSecondary else MaterialTheme.dsColorsV2.transparent),
            )
        }
    }
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // add flapStickers
        if (onStickerClick != null) {
            // Worked example: the row products have 0, 3 and 1 stickers, so maxList is 3 and
            // itemCountStickers is min(3, 2) = 2. If productRowList is null, maxList is 0 and no
            // sticker column is drawn, even when this product has stickers.
            val maxList = productRowList?.maxOfOrNull { list -> list.flapStickers.size } ?: 0
            val itemCountStickers = min(
                // force to 2 stickers
                maxList,
                2
            )

            if (itemCountStickers > 0) Column(verticalArrangement = Arrangement.spacedBy(Spacing.XXS), horizontalAlignment = Alignment.Start) {
                for (i in 0..<itemCountStickers) {
                    // getOrNull returns null for slots beyond this product's own sticker list.
                    // That slot is drawn as a transparent FlapItem, so every card in the row keeps
                    // the same sticker height.
                    val productFlapItem = product.flapStickers.getOrNull(i)
                    FlapItem(
                        text = productFlapItem?.text,
                        backgroundColor = productFlapItem?.backgroundColor,
                        textColor = productFlapItem?.textColor,
                        url = productFlapItem?.url,
                        onRedirectUrl = { onStickerClick(it) },
                        isTransparent = productFlapItem == null
                    )
                }
            }
        }

        // The weighted spacer pushes the mode control to the end of the row. The minimum width of
        // Spacing.XS keeps a gap even when stickers fill the width.
        Spacer(modifier = Modifier.weight(1f).defaultMinSize(minWidth = Spacing.XS, minHeight = 0.dp))
        // Only Wishlist and Comparator add a control to this row. Cross is drawn later over the
        // image, and every other mode adds nothing here.
        when (productItemMode) {
            is ProductItemMode.Wishlist -> {
                Icon(
                    painter = painterResource(
                        if (productItemMode.isFavorite) R.drawable.ic_heart_solid else R.drawable.ic_heart_outline
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .clickable { productItemMode.onClick() }
                        .size(20.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                )
            }

            is ProductItemMode.Comparator -> {
                // The checkbox shows the isChecked parameter, not a value held by the mode. The
                // parent must update isChecked when onClick receives the new checked value.
                DSCheckBox(
                    isChecked = isChecked,
                    onCheckedChange = { productItemMode.onClick(it) },
                )
            }

            else -> Unit
        }
    }

    // Image
    Box(Modifier
        .fillMaxWidth()
        .height(if (productListCarouselEnabled) 180.dp else 150.dp), contentAlignment = Alignment.TopStart) {
        // The box is 180.dp tall with the carousel and 150.dp without it. The fixed height keeps
        // cards the same size, whatever the media.
        if (!productListCarouselEnabled) {
            // Without the carousel, only the first image of the product's media is shown, centred
            // and fitted inside the box.
            AsyncImage(
                model = product.media?.images?.firstOrNull(),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                placeholder = painterResource(R.drawable.ic_placeholder_home),
                contentScale = ContentScale.Fit
            )
        } else {
            // The gallery builds its media list from the whole product through
            // MediaItem.getMediasFromProduct, not only from media.images.
            ProductGallery(
                MediaItem.getMediasFromProduct(product),
                energeticArrow = product.media?.energeticArrow,
                onMediaClick = { onMediaClick() }
            )
        }
        // The cross is drawn after the image or gallery, so it sits on top of the top-end corner.
        when (productItemMode) {
            is ProductItemMode.Cross -> {
                Icon(
                    painter = painterResource(R.drawable.cross_circle_white),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(50))
                        .clickable { productItemMode.onClick() }
                        .size(24.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                )
            }

            else -> Unit
        }


        // animateFloatAsState is called only while isPlayBox is true. The fade therefore runs only
        // when isPlayBoxContentDisplayed changes while the play box is already shown.
        if (isPlayBox) {
            // The alpha moves from 1f to 0f when the play-box content is marked as displayed, and
            // back to 1f when it is cleared.
            val alpha by animateFloatAsState(
                targetValue = if (isPlayBoxContentDisplayed) 0f else 1f,
                label = "alpha"
            )
            // Modifier order matters here. The 36.dp circle is clipped first, then faded by
            // graphicsLayer. The click handler is attached only while the content is not
            // displayed. The white background fills the circle, and the final padding insets the
            // pictogram by Spacing.SM.
            Image(
                painter = painterResource(id = R.drawable.picto_playbox),
                contentDescription = stringResource(R.string.watch_the_video),
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(50))
                    .graphicsLayer { this.alpha = alpha }
                    .then(if (!isPlayBoxContentDisplayed) Modifier.clickable { onPlayBoxDisplay?.invoke() } else Modifier)
                    .background(MaterialTheme.dsColorsV2.white)
                    .padding(Spacing.SM)
            )
        }
    }
}

/**
 * Emits the label, the optional rating bar and the price into the caller's scope. A null rating
 * becomes 0f and a null review count becomes 0. priceRowList holds the price of each product in
 * the row, and it stays null when the row list is null.
 */
@Composable
fun BLGProductItemDescriptionPart(
    product: BLGProductLight,
    productRowList: List<BLGProductLight>?,
    onShowPriceTypeDialog: () -> Unit,
    showRatingBar: Boolean = true
) {

    // LABEL
    BLGProductLabelItem(product = product, productRowList = productRowList)

    // RATING BAR
    if (showRatingBar) RatingBarPlus(rating = product.ratings?.toFloat() ?: 0f, reviewNumber = product.reviews ?: 0)

    // PRICE
    BLGPriceItem(
        price = product.price,
        priceRowList = productRowList?.map { product -> product.price },
        onShowPriceTypeDialog = onShowPriceTypeDialog
    )
}

@Composable
private fun ProductGallery(medias: List<MediaItem>, energeticArrow: String?, onMediaClick: () -> Unit) {
    // The pager works on the list reordered by MediaItem.sortWithVideoInSecond, so each index in
    // the item lambda refers to that sorted list, not to medias.
    val mediaList = MediaItem.sortWithVideoInSecond(medias)
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The item lambda runs once for each index. Example with three medias: index 0 gets start
        // 0.dp and end Spacing.XS, index 1 gets Spacing.XS on both sides, and index 2 gets
        // Spacing.XS and 0.dp. A single media gets 0.dp on both sides.
        MediaViewPagerWithIndicator(
            medias = mediaList,
            selectedIndicatorWidth = Spacing.SM
        ) { index ->
            // no outer spacing before the first item and after the last one
            val mediaModifier = Modifier
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3)
                .padding(
                    start = if (index == 0) 0.dp else Spacing.XS,
                    end = if (index == mediaList.size - 1) 0.dp else Spacing.XS
                )
                .fillMaxWidth()
                .height(95.dp)
                .clip(RoundedCornerShape(Spacing.XS))
                .clickable { onMediaClick() }
            // Both media kinds share mediaModifier, so images and videos have the same 95.dp
            // height, clip and click behavior.
            when (val media = mediaList[index]) {
                is MediaItem.ImageItem -> {
                    // A URL without "?" gets "?scl=1" appended: for example "a.jpg" becomes
                    // "a.jpg?scl=1", while "a.jpg?w=1" is used as is. The state is keyed on
                    // media.url, so a new URL resets both the URL and the error flag.
                    var imageUrl by remember(media.url) { mutableStateOf(if (!media.url.contains("?")) "${media.url}?scl=1" else media.url) }
                    // hasError limits the fallback to one attempt. Later load errors are ignored,
                    // so a URL that keeps failing cannot cause an endless reload loop.
                    var hasError by remember(media.url) { mutableStateOf(false) }
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            modifier = mediaModifier,
                            onError = {
                                // retry once with the original url
                                if (!hasError) {
                                    // Changing imageUrl changes the AsyncImage model, which starts
                                    // a new load with the unmodified URL. If the URL already held
                                    // "?", that retry loads the same URL again.
                                    imageUrl = media.url
                                    hasError = true
                                }
                            },
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit
                        )
                        // The energetic arrow is shown under image items only, at a fixed width of
                        // 40.dp. Video items never show it.
                        if (energeticArrow != null) {
                            AsyncImage(
                                model = energeticArrow,
                                contentDescription = null,
                                modifier = Modifier.width(40.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }

                }

                is MediaItem.VideoItem -> {
                    // The video is wrapped in a Box with mediaModifier, so it gets the same size
                    // and clip as images and the card's media click. It starts muted and does not
                    // play on its own.
                    Box(modifier = mediaModifier, contentAlignment = Alignment.TopStart) {
                        VideoPlayer(
                            url = media.url,
                            thumbnailUrl = null,
                            autoPlay = false,
                            isMuted = true
                        )
                    }
                }
            }
        }
    }
}
