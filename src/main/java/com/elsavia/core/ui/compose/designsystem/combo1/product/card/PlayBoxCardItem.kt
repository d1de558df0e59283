package com.elsavia.core.ui.compose.designsystem.combo1.product.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import elsavia.network.models.price.BLGPriceType
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.sponsored.BLGProductAndSuggestionsAdContent
import elsavia.network.models.sponsored.BLGVideoMedia

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.sponsored.SponsoredProductItem

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Play box sponsored card: a product card that expands to reveal the sponsored content above it.
 */
@Composable
fun PlayBoxCardItem(
    modifier: Modifier = Modifier,
    sponsoredContent: BLGSearchItemProductsAd,
    viewModel: PlayBoxViewModel,
    onShowPriceTypeDialog: (Boolean, BLGPriceType) -> Unit,
    onProductClick: (BLGProductLight) -> Unit,
    onStickerClick: (String?) -> Unit,
    onSponsoredInfoClick: (() -> Unit)? = null,
    isDSAEnabled: Boolean
) {
    // Collecting with the lifecycle means uiState only updates while the lifecycle is at least
    // STARTED; its video resume time, tracked video step, visibility-tracked flag and carousel
    // flag are passed down so tracking does not repeat across recompositions.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Unchecked cast: the ad content must be a BLGProductAndSuggestionsAdContent, or composing
    // this card throws a ClassCastException.
    val adContent = sponsoredContent.productsAd.content as BLGProductAndSuggestionsAdContent
    // The same product feeds the header card below, while the whole ad goes to the expanded
    // sponsored item.
    val product = adContent.product

    // Starts collapsed; being a plain remember, the flag resets to false whenever this card leaves
    // the composition or the activity is recreated.
    var isExpanded by remember { mutableStateOf(false) }
    // One shape is shared so the background clip matches the rounded corners of the whole block,
    // expanded or not.
    val itemShape = RoundedCornerShape(Radius.MD)

    // Padding is applied before background, so the 16dp sides and 8dp bottom stay outside the
    // coloured rounded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.DP_16)
            .padding(bottom = Spacing.DP_8)
            .background(color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand, shape = itemShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Placed above the product card, so expanding pushes the product card down and reveals the
        // sponsored content on top of it.
        AnimatedVisibility(visible = isExpanded) {
            Column(
                modifier = modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The sponsored mention is hidden here; the item renders as inside a play box.
                SponsoredProductItem(
                    sponsoredContent,
                    isInsidePlayBox = true,
                    showSponsoredMention = false,
                    redirectUrl = { url -> viewModel.handleUrlClick(url) },
                    redirectProduct = { viewModel.handleProductClick(it) },
                    showSponsoredContentDialog = { _, _, _ -> onSponsoredInfoClick?.invoke() },
                    isDSAEnabled = isDSAEnabled,
                    resumeVideoTime = uiState.videoResumeTime,
                    onVideoSoundChange = { soundOff -> viewModel.trackSponsoredVideoSound(!soundOff) },
                    onVideoStateChange = { isPlaying, timeInSeconds ->
                        viewModel.trackSponsoredVideoStateChange(isPlaying, timeInSeconds)
                    },
                    onVideoVisibilityChange = { isVisible, percentage, timeInSeconds ->
                        viewModel.trackSponsoredVideoVisibility(isVisible, percentage, timeInSeconds)
                    },
                    hasVisibilityBeenTracked = uiState.hasVisibilityBeenTracked,
                    trackVisibility = { data ->
                        if (data == 0) {
                            // A value of 0 marks the first view, recorded once with whether the
                            // media is a video; here isVideo is true only when adContent.media is
                            // a BLGVideoMedia.
                            viewModel.trackSponsoredContentView(isVideo = adContent.media is BLGVideoMedia)
                        } else {
                            // Any non-zero value is passed through unchanged as view progress.
                            viewModel.trackSponsoredContentViewProgress(data)
                        }
                    },
                    onVisibilityTrackingEnd = { viewModel.setSponsoredContentVisibilityTracked() },
                    trackedVideoStep = uiState.trackedVideoStep,
                    onVideoProgressStepChange = { step -> viewModel.trackSponsoredVideoStep(step) },
                    onNavigation = { isNavigating -> viewModel.trackSponsoredNavigation(isNavigating) },
                    onShowPriceTypeDialog = onShowPriceTypeDialog,
                    onClosePlayBox = { isExpanded = false },
                )
                // Equal 4dp spacers above and below keep the arrow centred between the sponsored
                // item and the product card.
                Spacer(Modifier.size(Spacing.DP_4))
                // Only collapses; expanding again happens solely through the product card's
                // onPlayBoxDisplay callback.
                val footerArrowModifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // Either this arrow or the sponsored item's close-play-box
                        // callback collapses the block.
                        isExpanded = false
                    }
                // While the block is shown the arrow is up; it switches to down as soon as
                // isExpanded turns false, which can be seen during the exit animation.
                Image(
                    painter = painterResource(
                        id = if (isExpanded) R.drawable.picto_arrow_up else R.drawable.picto_arrow_down
                    ),
                    contentDescription = null,
                    modifier = footerArrowModifier,
                    colorFilter = ColorFilter.tint(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    )
                )
                // Mirrors the spacer above the arrow.
                Spacer(Modifier.size(Spacing.DP_4))
            }
        }
        // Always shown, acting as the header: it receives isExpanded to reflect the open state and
        // sets it to true through onPlayBoxDisplay, while productRowList wraps the single ad
        // product in a one-element list.
        BLGProductCardItem(
            product = product,
            productRowList = listOf(product),
            isPlayBox = true,
            isPlayBoxContentDisplayed = isExpanded,
            onShowPriceTypeDialog = onShowPriceTypeDialog,
            onProductClick = onProductClick,
            onStickerClick = onStickerClick,
            onSponsoredInfoClick = onSponsoredInfoClick,
            onPlayBoxDisplay = {
                isExpanded = true
            },
            productListCarouselEnabled = uiState.productListCarouselEnabled
        )
    }
}
