/*
 * Renders the home page brands section: a title, a chip row for picking a brand, and a card for
 * the picked brand with a cover image, an optional video and a snapping row of product cards.
 * BrandsItem gets the selected index from its caller and only forwards chip taps to the view
 * model. BrandContent turns visibility, cover clicks and video events into view model tracking
 * calls. InnerContent places the video and product row over the bottom of the cover and reports
 * each change of the most visible product. ProductCard draws one product over a translucent
 * backdrop sized to its measured content.
 */
package com.elsavia.ui.home.homemain.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import elsavia.network.models.home.BLGHomeBrandContent
import elsavia.network.models.home.BLGHomeBrandProductsAds
import elsavia.network.models.price.BLGPrice
import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.sponsored.BLGSponsoredTracking
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.core.ui.compose.ChipGroup
import com.elsavia.core.ui.compose.VideoPlayer
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarPlus
import com.elsavia.core.ui.compose.designsystem.combo1.product.price.BLGPriceItem
import com.elsavia.core.ui.compose.designsystem.utils.isVisible
import com.elsavia.core.utils.ref
import com.elsavia.core.utils.snake
import com.elsavia.data.repo.tracking.ProductPushType
import com.elsavia.ui.home.homemain.HomePageViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Tapping a chip does not change the selection here: it calls selectBrand with the snake-cased
 * name and the index, and the new index only arrives through selectedBrandIndex on a later
 * recomposition. selectedBrandIndex must be a valid index into brands, because
 * brands[selectedBrandIndex] is read directly and throws on an empty list or an out-of-range
 * index.
 */
@Composable
fun BrandsItem(
    brands: List<BLGHomeBrandProductsAds>,
    selectedBrandIndex: Int,
    videoResumeTime: Long,
    trackedVideoStep: Int,
    viewModel: HomePageViewModel,
    onShowPriceTypeDialog: (Boolean, BLGPriceType?) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.dsColorsV2.backgroundPrimary)
            .padding(top = Spacing.XL_5, bottom = Spacing.XL_3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.home_section_brands),
            modifier = Modifier.padding(horizontal = Spacing.XL),
            color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
            fontSize = FontSize.DISPLAY_MD,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = BLGFonts.workSans
        )
        Spacer(Modifier.size(Spacing.XXS))
        Text(
            text = stringResource(R.string.home_section_brands_subtitle),
            modifier = Modifier.padding(horizontal = Spacing.XL),
            color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
            fontSize = FontSize.TEXT_SM
        )

        Spacer(Modifier.size(Spacing.XL_3))

        // Null brand names become empty labels rather than being dropped, so chip positions stay
        // aligned with brands and the tapped index can be used on brands as is.
        ChipGroup(
            labels = brands.map { it.brandName.orEmpty() },
            selectedIndex = selectedBrandIndex,
            selectedTextColor = MaterialTheme.dsColorsV2.white,
            borderColor = MaterialTheme.dsColorsV2.buttonPrimaryDarkBorder
        ) { index ->
            viewModel.selectBrand(brands[index].brandName.orEmpty().snake(), index)
        }

        Spacer(Modifier.size(Spacing.XL_3))
        // Only the selected entry is rendered, and its name, content and tracking are all read
        // from that same entry, so tracking events match the brand on screen.
        BrandContent(
            brands[selectedBrandIndex].brandName.orEmpty(),
            brands[selectedBrandIndex].content,
            brands[selectedBrandIndex].kaminoTracking,
            videoResumeTime, trackedVideoStep, viewModel, onShowPriceTypeDialog
        )
    }
}

/**
 * Visibility is tracked along two paths: the isVisible modifier callback reacts to each change at
 * once, and a polling loop reports view progress while the card stays visible. Both stop reporting
 * once hasVisibilityBeenTracked returns true.
 */
@Composable
private fun BrandContent(
    brandName: String,
    content: BLGHomeBrandContent?,
    tracking: BLGSponsoredTracking?,
    videoResumeTime: Long,
    trackedVideoStep: Int,
    viewModel: HomePageViewModel,
    onShowPriceTypeDialog: (Boolean, BLGPriceType?) -> Unit,
) {
    // Holds the latest value from the visibility callback so the polling loop can read it.
    val isVisible = remember { mutableStateOf(false) }
    // The effect below is keyed on Unit and is not restarted. rememberUpdatedState lets it read
    // the tracking object from the latest composition instead of the one it started with.
    val currentTracking = rememberUpdatedState(tracking)

    // Waits 500 ms, then checks every 500 ms until the composable leaves composition. For example,
    // if the card is visible from the start and stays untracked, checks at 500, 1000, 1500 and
    // 2000 ms give four progress reports in two seconds.
    LaunchedEffect(Unit) {
        delay(500)
        do {
            if (isVisible.value && !viewModel.hasVisibilityBeenTracked()) viewModel.trackSponsoredContentViewProgress(currentTracking.value)
            delay(500)
        } while (true)
    }
    val modifier = Modifier.padding(horizontal = Spacing.XL)
        .fillMaxWidth()
        .aspectRatio(0.69f)
        .isVisible(threshold = 50) {
        isVisible.value = it
        val hasBeenTracked = viewModel.hasVisibilityBeenTracked()
        // A first visible report before tracking sends initial visibility, with a flag for whether
        // a foreground video exists. A hidden report before tracking calls
        // setSponsoredContentVisibilityTracked instead. Once tracked, neither branch runs.
        if (it && !hasBeenTracked) viewModel.trackInitialVisibility(tracking, content?.foregroundVideo != null)
        else if (!it && !hasBeenTracked) viewModel.setSponsoredContentVisibilityTracked()
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val finalModifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(MaterialTheme.dsColorsV2.backgroundPrimary)
            .let {
                // The cover is clickable only when it has a redirect URL. A click logs the
                // navigation, then the sponsored redirection, then opens the URL. The non-null
                // assertion relies on this same check.
                if (content?.coverImage?.redirectUrl != null) it.clickable(onClick = {
                    viewModel.trackClickNavigation("nos_marques", "clic_background_image", brandName.snake())
                    viewModel.trackSponsoredRedirection(tracking)
                    viewModel.openUrl(content.coverImage?.redirectUrl!!, false)
                })
                else it
            }
        // The cover is added to the Box first, so InnerContent, added after it, draws on top. With
        // no content the image request gets a null URL.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(content?.coverImage?.url)
                .crossfade(true)
                .build(),
            contentDescription = stringResource(R.string.product_sponsored_tag),
            modifier = finalModifier,
            contentScale = ContentScale.Crop,
        )

        // InnerContent is built only when content is non-null, so a brand without content shows
        // just the bottom layer. Video progress values are converted to Int before they reach
        // tracking.
        content?.let {
            InnerContent(
                scope = this,
                content = it,
                resumeVideoTime = videoResumeTime,
                onVideoSoundChange = { muted ->
                    viewModel.trackSponsoredVideoSound(tracking, !muted)
                },
                onVideoStateChange = { ended, progressValue ->
                    viewModel.trackSponsoredVideoStateChange(tracking, ended, progressValue.toInt())
                },
                onVideoVisibilityChange = { paused, progressValue, duration ->
                    viewModel.trackSponsoredVideoVisibility(tracking, paused, progressValue.toInt(), duration)
                },
                trackedVideoStep = trackedVideoStep,
                onVideoProgressStepChange = {
                    viewModel.trackSponsoredVideoStep(tracking, it)
                },
                onNavigation = { viewModel.trackSponsoredNavigation(tracking, it) },
                onShowPriceTypeDialog = onShowPriceTypeDialog
            ) { product ->
                viewModel.trackProductRecoClick(product, ProductPushType.RETAIL_MEDIA, null, null)
                viewModel.trackSponsoredProductRedirect(tracking, product.elsaviaProductId)
                // Typology is upper-cased before the comparison, so any casing of bundle opens the
                // product as a bundle. A null typology opens it as a regular product.
                viewModel.openProduct(product.elsaviaProductId, product.typology?.uppercase(Locale.getDefault()) == "BUNDLE")
            }
        }
    }
}

/**
 * Receives the parent BoxScope because it is a separate function and needs align to pin itself to
 * the bottom of the cover.
 */
@Composable
private fun InnerContent(
    scope: BoxScope,
    content: BLGHomeBrandContent,
    resumeVideoTime: Long,
    onVideoSoundChange: (Boolean) -> Unit,
    onVideoStateChange: (Boolean, Int) -> Unit,
    onVideoVisibilityChange: (Boolean, Int, Long) -> Unit,
    trackedVideoStep: Int,
    onVideoProgressStepChange: (Int) -> Unit,
    onNavigation: (Boolean) -> Unit,
    onShowPriceTypeDialog: (Boolean, BLGPriceType?) -> Unit,
    onProductClicked: (BLGProductLight) -> Unit,
) {
    // align is an extension on BoxScope, so with(scope) is needed to call it from outside the Box
    // lambda.
    Column(
        modifier = with(scope) { Modifier.fillMaxWidth().align(Alignment.BottomCenter) }.padding(bottom = Spacing.XL_3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The player appears only when the video URL is non-null. A width-to-height ratio of 1.765
        // makes a 320 dp wide player about 181 dp tall, and pausedStateTime is where playback
        // resumes.
        content.foregroundVideo?.url?.let {
            VideoPlayer(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = Spacing.XL_4),
                url = it, aspectRatio = 1.765f,
                displayResizeButton = true,
                pausedStateTime = resumeVideoTime,
                onSoundChange = onVideoSoundChange,
                onStateChange = onVideoStateChange,
                onVisibilityChange = onVideoVisibilityChange,
                trackedStep = trackedVideoStep,
                onProgressStepChange = onVideoProgressStepChange
            )
        }
        Spacer(Modifier.size(Spacing.XL_7))
        // Each card receives the prices of every product in the row, not only its own.
        val priceRowList = content.products.map { it.price }
        val listState = rememberLazyListState()
        val snapBehavior = rememberSnapFlingBehavior(listState)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = Spacing.XL),
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
            flingBehavior = snapBehavior,
        ) {
            // Items are addressed by position and no key is given.
            items(content.products.size) { pi ->
                ProductCard(content.products[pi], priceRowList, onShowPriceTypeDialog, onProductClicked)
            }
        }

        // Remembered across recompositions and starting at 0, so a first computed index of 0 does
        // not report navigation.
        val currentIndex = remember { androidx.compose.runtime.mutableIntStateOf(0) }
        // Calculate which item is most visible based on scroll position
        val firstVisibleItem = listState.layoutInfo.visibleItemsInfo.firstOrNull()
        // layoutInfo is read during composition, so this block recomposes as the row scrolls, and
        // that is what reruns the check. Example: first visible item at index 2 with size 300 px:
        // an offset of -100 gives abs 100, which is below 150, so the result is 2. An offset of
        // -200 gives 3. The result is then capped at the last index. With an empty list the cap is
        // -1, which differs from the initial 0.
        val lastVisibleItem = minOf(
            if (firstVisibleItem != null) {
                // If the offset is less than half of the item size, the first item is more visible
                // otherwise, the next one is more visible
                if (kotlin.math.abs(firstVisibleItem.offset) < firstVisibleItem.size / 2) {
                    firstVisibleItem.index
                } else {
                    firstVisibleItem.index + 1
                }
            } else {
                0
            },
            content.products.size - 1
        )
        // Update the index and trigger the callback only if it changed
        if (currentIndex.intValue != lastVisibleItem) {
            // Only the direction is reported, so a jump from 0 to 2 produces one call with true,
            // not two.
            val isNext = lastVisibleItem > currentIndex.intValue
            onNavigation(isNext)
            currentIndex.intValue = lastVisibleItem
        }
    }
}

/**
 * Each card has a fixed 285 dp width, so several cards fit the snapping row depending on screen
 * width.
 */
@Composable
private fun ProductCard(
    light: BLGProductLight,
    priceRowList: List<BLGPrice>,
    onShowPriceTypeDialog: (Boolean, BLGPriceType?) -> Unit,
    onProductClicked: (BLGProductLight) -> Unit,
) {
    // Holds the measured size of the content row. It is zero until the first layout pass.
    val size = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .width(285.dp)
            .wrapContentSize()
            .clip(RoundedCornerShape(Radius.XL_2))
            .clickable { onProductClicked(light) }
            .border(Stroke.EXTRA_SMALL, MaterialTheme.dsColorsV2.purple.purple400, RoundedCornerShape(Radius.XL_2)),
        contentAlignment = Alignment.TopStart
    ) {
        // The backdrop takes the measured row height. On the first frame that height is 0; when
        // onGloballyPositioned stores the real size, the card recomposes with a matching backdrop.
        // fillMaxWidth fixes the width first, so size only changes the height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .size(with(LocalDensity.current) { size.value.height.toDp() })
                .background(MaterialTheme.dsColorsV2.white.copy(alpha = 0.75f))
                .blur(8.dp),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { size.value = it.size }
                .padding(Spacing.XL),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Shows the first media image, if there is one.
            AsyncImage(
                model = light.media?.images?.firstOrNull(),
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .clip(RoundedCornerShape(Radius.XL_2))
                    .background(MaterialTheme.dsColorsV2.white)
                    .padding(Spacing.MD),
                placeholder = painterResource(R.drawable.ic_placeholder_home),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.size(Spacing.XL))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Builds an optional pseudo-category line, then the brand in bold, then the
                // product reference. The separating space is added only when the brand is not
                // blank.
                val productLabel = buildAnnotatedString {
                    if (!light.name.pseudoCategory.isNullOrBlank()) append("${light.name.pseudoCategory}\n")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(light.name.brand)
                    }
                    if (!light.name.brand.isNullOrBlank()) append(" ")
                    append(light.ref())
                }
                // Setting both minLines and maxLines to 2 gives every card the same label height,
                // so the ratings and prices line up across the row. Longer text ends in an
                // ellipsis.
                Text(
                    text = productLabel,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                )
                Spacer(Modifier.height(Spacing.XXS))

                // Missing ratings and review counts are shown as 0.
                RatingBarPlus(
                    rating = light.ratings?.toFloat() ?: 0f,
                    reviewNumber = light.reviews ?: 0,
                    textColor = MaterialTheme.dsColorsV2.textPrimary,
                    showReviewNumber = false,
                )

                Spacer(Modifier.height(Spacing.LG))
                val textColor = MaterialTheme.dsColorsV2.textPrimary

                // The dialog callback always passes true along with this product's own price type,
                // whatever the price item reports.
                BLGPriceItem(
                    price = light.price,
                    priceRowList = priceRowList,
                    priceColor = textColor,
                    priceDiscountColor = textColor,
                    priceTypeColor = textColor,
                    onShowPriceTypeDialog = { onShowPriceTypeDialog(true, light.price.priceType) }
                )
            }
        }
    }
}
