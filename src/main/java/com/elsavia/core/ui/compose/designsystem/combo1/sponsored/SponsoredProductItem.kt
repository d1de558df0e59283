/*
 * Renders one sponsored search result: a media area (autoplaying video or image) placed beside or
 * above a swipeable carousel of product cards, followed by an optional sponsored mention.
 * SponsoredProductItem pulls the product list and media out of whichever of two ad content types
 * the item carries. It hands the media to SponsoredItemPlayer and the products to
 * SponsoredItemProduct, passing their callbacks through unchanged. While the card stays on screen,
 * visibility is reported in three steps (indices 0, 1 and 2) through trackVisibility, and
 * hasVisibilityBeenTracked stops further reports. The carousel works out its current page from the
 * scroll position, reports forward or backward moves through onNavigation, and shows a dot
 * indicator that scrolls to a page when tapped.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.sponsored

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.sponsored.BLGImageMedia
import elsavia.network.models.sponsored.BLGMultiProductsAdContent
import elsavia.network.models.sponsored.BLGProductAndSuggestionsAdContent
import elsavia.network.models.sponsored.BLGSponsoredMedia
import elsavia.network.models.sponsored.BLGVideoMedia
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.core.ui.compose.VideoPlayer
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.BLGProductCardItem
import com.elsavia.core.ui.compose.designsystem.utils.isVisible
import com.elsavia.core.ui.compose.sponsored.SponsoredMention
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lays out the ad card and runs visibility tracking. isVertical picks a side-by-side layout with
 * tall media, or a stacked layout with wide media. isInsidePlayBox drops the outer padding and the
 * visibility tracking, and adds a close button on the media.
 */
@Composable
fun SponsoredProductItem(
    item: BLGSearchItemProductsAd,
    isVertical: Boolean = true,
    isInsidePlayBox: Boolean = false,
    showSponsoredMention: Boolean = true,
    redirectUrl: (url: String) -> Unit,
    redirectProduct: (product: BLGProductLight) -> Unit,
    showSponsoredContentDialog: (
        show: Boolean,
        productId: String,
        serializedParameters: String,
    ) -> Unit,
    isDSAEnabled: Boolean,
    resumeVideoTime: Long,
    onVideoSoundChange: (isSoundOn: Boolean) -> Unit,
    onVideoStateChange: (video: Boolean, milliseconds: Int) -> Unit,
    onVideoVisibilityChange: (
        isVisible: Boolean,
        percentVisible: Int,
        id: Long,
    ) -> Unit,
    hasVisibilityBeenTracked: Boolean,
    trackVisibility: (index: Int) -> Unit,
    onVisibilityTrackingEnd: () -> Unit,
    trackedVideoStep: Int,
    onVideoProgressStepChange: (Int) -> Unit,
    onNavigation: (Boolean) -> Unit,
    onShowPriceTypeDialog: (Boolean, BLGPriceType) -> Unit,
    onStickerClick: ((String) -> Unit)? = null,
    onClosePlayBox: (() -> Unit)? = null,
    productListCarouselEnabled: Boolean = false,
) {

    // Only the visibility modifier callback sets this, so inside a play box it stays false and the
    // delayed tracking below never fires.
    var isVisible by remember { mutableStateOf(false) }

    // When the content is neither known type, products is empty and media is null, so the player
    // area draws nothing.
    val products = (item.productsAd.content as? BLGMultiProductsAdContent)?.products
        ?: (item.productsAd.content as? BLGProductAndSuggestionsAdContent)?.suggestedProducts
        ?: emptyList()
    val media = (item.productsAd.content as? BLGMultiProductsAdContent)?.media
        ?: (item.productsAd.content as? BLGProductAndSuggestionsAdContent)?.media

    // Reports visibility once after one second on screen, then again after two seconds
    LaunchedEffect(isVisible) {
        // The effect restarts whenever isVisible changes, so leaving the screen within the first
        // second cancels the pending steps. hasVisibilityBeenTracked and trackVisibility keep the
        // values they had when the effect started, because only isVisible is a key.
        delay(1.seconds)
        if (isVisible && !hasVisibilityBeenTracked) {
            trackVisibility(1)
        }
        delay(1.seconds)
        // Step 2 reports and then ends tracking, but only if the card has stayed visible for two
        // seconds since the last visibility change.
        if (isVisible && !hasVisibilityBeenTracked) {
            trackVisibility(2)
            onVisibilityTrackingEnd()
        }
    }

    // The vertical layout uses 9:16 media, which is taller than wide; the horizontal layout uses
    // 16:9.
    val aspectRatio = if (isVertical) 9f / 16f else 16f / 9f

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (!isInsidePlayBox) {
                    // The visibility threshold and the horizontal padding apply only outside a
                    // play box. In a play box the column gets a bare Modifier.
                    Modifier
                        .padding(horizontal = Spacing.XL)
                        .padding(bottom = Spacing.MD)
                        .isVisible(threshold = 50, onVisibilityChange = { visible: Boolean ->
                            if (visible && !hasVisibilityBeenTracked) {
                                isVisible = true
                                trackVisibility(0)
                            } else if (!visible && !hasVisibilityBeenTracked) {
                                isVisible = false
                                onVisibilityTrackingEnd()
                            }
                        })
                } else Modifier
            )
    ) {
        // The card clips to the same rounded shape it paints, so the video and the carousel cannot
        // draw past the corners.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.MD)
                )
                .clip(RoundedCornerShape(Radius.MD))
        ) {
            if (isVertical) {
                // Side by side, the player and the carousel each get half the row width through
                // equal weights.
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    SponsoredItemPlayer(
                        modifier = Modifier.weight(0.5f),
                        aspectRatio = aspectRatio,
                        media = media,
                        redirectUrl = redirectUrl,
                        resumeVideoTime = resumeVideoTime,
                        onVideoSoundChange = onVideoSoundChange,
                        onVideoStateChange = onVideoStateChange,
                        onVideoVisibilityChange = onVideoVisibilityChange,
                        trackedVideoStep = trackedVideoStep,
                        onVideoProgressStepChange = onVideoProgressStepChange,
                        isInsidePlayBox = isInsidePlayBox,
                        onClosePlayBox = onClosePlayBox
                    )
                    SponsoredItemProduct(
                        modifier = Modifier.weight(0.5f),
                        products = products,
                        isVertical = true,
                        redirectProduct = redirectProduct,
                        onNavigation = onNavigation,
                        onShowPriceTypeDialog = onShowPriceTypeDialog,
                        onStickerClick = onStickerClick,
                        productListCarouselEnabled = productListCarouselEnabled
                    )
                }
            } else {
                // When stacked, the carousel gets the same 16:9 ratio as the media, so both blocks
                // share one height at full width.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    SponsoredItemPlayer(
                        modifier = Modifier.fillMaxWidth(),
                        aspectRatio = aspectRatio,
                        media = media,
                        redirectUrl = redirectUrl,
                        resumeVideoTime = resumeVideoTime,
                        onVideoSoundChange = onVideoSoundChange,
                        onVideoStateChange = onVideoStateChange,
                        onVideoVisibilityChange = onVideoVisibilityChange,
                        trackedVideoStep = trackedVideoStep,
                        onVideoProgressStepChange = onVideoProgressStepChange,
                        isInsidePlayBox = isInsidePlayBox,
                        onClosePlayBox = onClosePlayBox
                    )
                    SponsoredItemProduct(
                        modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio),
                        products = products,
                        isVertical = false,
                        redirectProduct = redirectProduct,
                        onNavigation = onNavigation,
                        onShowPriceTypeDialog = onShowPriceTypeDialog,
                        onStickerClick = onStickerClick,
                        productListCarouselEnabled = productListCarouselEnabled
                    )
                }

            }
        }
        Spacer(Modifier.size(Spacing.XS))
        if (showSponsoredMention) {
            SponsoredMention(
                modifier = if (isInsidePlayBox) {
                    // Inside a play box the outer horizontal padding is missing, so the mention
                    // gets its own end padding to stay off the edge.
                    Modifier.align(Alignment.End).padding(end = Spacing.MD)
                } else {
                     Modifier.align(Alignment.End)
                },
                advertiserName = item.productsAd.advertiserName ?: "",
                paidBy = item.productsAd.paidBy ?: "",
                showSponsoredContentDialog = showSponsoredContentDialog,
                isDSAEnabled = isDSAEnabled,
            )
        }
    }
}

/**
 * Draws the media inside a Box; when media is null nothing is emitted, not even the close button.
 * A media subtype other than video or image leaves the Box holding only the optional close button.
 */
@Composable
fun SponsoredItemPlayer(
    modifier: Modifier,
    aspectRatio: Float,
    media: BLGSponsoredMedia?,
    redirectUrl: (url: String) -> Unit,
    resumeVideoTime: Long,
    onVideoSoundChange: (isSoundOn: Boolean) -> Unit,
    onVideoStateChange: (playing: Boolean, position: Int) -> Unit,
    onVideoVisibilityChange: (
        isVisible: Boolean,
        percentVisible: Int,
        id: Long,
    ) -> Unit,
    trackedVideoStep: Int,
    onVideoProgressStepChange: (Int) -> Unit,
    isInsidePlayBox: Boolean,
    onClosePlayBox: (() -> Unit)? = null,
) {
    if (media != null) {
        Box(modifier = modifier) {
            if (media is BLGVideoMedia) {
                // The video starts playing by itself and resumes from resumeVideoTime. Its sound,
                // state, visibility and progress-step events go straight to the caller's
                // callbacks.
                VideoPlayer(
                    url = media.url,
                    aspectRatio = aspectRatio,
                    autoPlay = true,
                    pausedStateTime = resumeVideoTime,
                    onSoundChange = onVideoSoundChange,
                    onStateChange = onVideoStateChange,
                    onVisibilityChange = onVideoVisibilityChange,
                    trackedStep = trackedVideoStep,
                    onProgressStepChange = onVideoProgressStepChange,
                )
            } else if (media is BLGImageMedia) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(media.url)
                        .crossfade(true)
                        .build(),
                    contentDescription = stringResource(R.string.product_sponsored_tag),
                    modifier = if (media.redirectUrl != null) {
                        Modifier.aspectRatio(aspectRatio).clickable {
                            redirectUrl(media.redirectUrl!!)
                        }
                    } else {
                        Modifier.aspectRatio(aspectRatio)
                    },
                    contentScale = ContentScale.FillHeight
                )
            }

            if (isInsidePlayBox) {
                // The close button is padded in from the top-end corner and sized to 40dp, then
                // clipped to a circle for the click ripple. The inner padding then shrinks the
                // drawn icon. A null onClosePlayBox makes the tap do nothing.
                Image(
                    painter = painterResource(R.drawable.picto_close),
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(Spacing.MD)
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable { onClosePlayBox?.invoke() }
                        .padding(Spacing.MD),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.white)
                )
            }
        }
    }
}

/**
 * Shows the products as a one-per-page horizontal carousel and keeps the page indicator and
 * onNavigation in step with scrolling.
 */
@Composable
fun SponsoredItemProduct(
    modifier: Modifier,
    products: List<BLGProductLight>,
    isVertical: Boolean = true,
    redirectProduct: (product: BLGProductLight) -> Unit,
    onNavigation: (Boolean) -> Unit,
    onShowPriceTypeDialog: (Boolean, BLGPriceType) -> Unit,
    onStickerClick: ((String) -> Unit)? = null,
    productListCarouselEnabled: Boolean,
) {
    Column(
        modifier = modifier.padding(bottom = Spacing.XXS)
    ) {
        // The same list state feeds the snapping fling, the page calculation and the indicator's
        // scroll-to-item. Reading its layoutInfo during composition makes this function recompose
        // as the list scrolls.
        val listState = rememberLazyListState()
        val snapFlingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
        LazyRow(
            state = listState,
            flingBehavior = snapFlingBehavior
        ) {
            // Each card fills the parent's width, so each page holds one product and the snap
            // fling settles on whole cards.
            items(products.size) { index ->
                BLGProductCardItem(
                    modifier = Modifier.fillParentMaxWidth(),
                    onShowPriceTypeDialog = onShowPriceTypeDialog,
                    product = products[index],
                    productRowList = products,
                    isVertical = isVertical,
                    onProductClick = redirectProduct,
                    onStickerClick = onStickerClick,
                    productListCarouselEnabled = productListCarouselEnabled,
                )
            }
        }
        // Holds the last reported page, so onNavigation fires once per page change and not on
        // every scroll frame.
        var carouselPage by remember { mutableIntStateOf(0) }
        val firstVisibleItem = listState.layoutInfo.visibleItemsInfo.firstOrNull()
        // The page counts as reached once more than half of the first visible item is scrolled out
        val currentPage = if (firstVisibleItem != null) {
            // Example: with a 300px-wide first item at offset -100, abs(-100) is below 150, so the
            // page is that item's index. At offset -200, the page becomes index + 1.
            if (abs(firstVisibleItem.offset) < firstVisibleItem.size / 2) {
                firstVisibleItem.index
            } else {
                firstVisibleItem.index + 1
            }
        } else {
            0
        }
        // Caps the page at the last index, because index + 1 can run past the list while the last
        // card is being scrolled.
        val page = currentPage.coerceAtMost(products.size - 1)
        if (carouselPage != page) {
            // The callback receives true for a move to a higher page and false for a lower one.
            // For example, going from 0 to 1 passes true. It is not called on first composition,
            // because both values start at 0.
            onNavigation(page > carouselPage)
            carouselPage = page
        }
        // The indicator and its coroutine scope exist only when there are at least two products.
        if (products.size > 1) {
            val coroutineScope = rememberCoroutineScope()
            PagerIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = Spacing.MD),
                currentPage = page,
                itemCount = products.size,
                space = Spacing.MD,
                activeColor = MaterialTheme.dsColorsV2.orange.orange800,
                inactiveColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                onClick = { index ->
                    coroutineScope.launch {
                        // Tapping a dot animates the list to that product, and the page
                        // calculation above then updates the indicator and onNavigation.
                        listState.animateScrollToItem(index)
                    }
                }
            )
        }
    }
}
