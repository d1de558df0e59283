package com.elsavia.ui.search

import androidx.compose.runtime.Composable
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.sponsored.BLGMultiProductsAdContent
import elsavia.network.models.sponsored.BLGProductAndSuggestionsAdContent
import elsavia.network.models.sponsored.BLGSimpleProductAdContent
import elsavia.network.models.sponsored.BLGVideoMedia
import com.elsavia.core.ui.compose.designsystem.combo1.sponsored.SponsoredProductItem
import com.elsavia.data.tracking.Page

@Composable
private fun LargeSponsoredContent(
    model: ProductSearchViewModel,
    ad: BLGSearchItemProductsAd,
    index: Int,
    state: SponsoredContentUIState?,
    isVertical: Boolean,
    isDSAEnabled: Boolean,
    productListCarouselEnabled: Boolean,
) {
    // Callers must pass only ads whose content is BLGMultiProductsAdContent; any other content
    // type makes this cast throw ClassCastException.
    val multiProductsContent = ad.productsAd.content as BLGMultiProductsAdContent
    // A null state means the ad has not been shown yet, so the video starts at 0, visibility
    // counts as untracked and no video step is recorded.
    val videoResumeTime = state?.videoResumeTime ?: 0L
    val hasVisibilityBeenTracked = state?.hasVisibilityBeenTracked ?: false
    val trackedVideoStep = state?.trackedVideoStep ?: 0

    SponsoredProductItem(
        item = ad,
        isPortraitSponsoredContent = isVertical,
        isContentPlaying = false,
        isViewer = false,
        onRedirectUrl = {
            model.trackSponsoredRedirection(ad.productsAd.kaminoTracking)
            model.redirectUrl(it)
        },
        onRedirectProduct = { product ->
            model.trackSponsoredProductRedirect(ad.productsAd.kaminoTracking, product.elsaviaProductId)
            model.redirectProduct(product, index)
        },
        onSponsoredInfoDialogDisplay = { isExpandableInfos, title, infos ->
            model.showSponsoredContentDialog(isExpandableInfos, title, infos)
        },
        onMuteVideo = {
            model.trackSponsoredVideoSound(ad.productsAd.kaminoTracking, !it)
        },
        onBlgVideoStateChange = { state, time ->
            model.trackSponsoredVideoStateChange(ad.productsAd.kaminoTracking, state, time)
        },
        onVisibilityChange = { isVisible, isPlaying, time ->
            model.trackSponsoredVideoVisibility(ad.productsAd.kaminoTracking, multiProductsContent, isVisible, isPlaying, time)
        },
        onDisplayDsa = isDSAEnabled,
        videoResumeTime = videoResumeTime,
        onVideoProgress = { progress ->
            val isVideo = multiProductsContent.media is BLGVideoMedia
            when (progress) {
                // Progress 0 is reported as the initial view, flagged as video only when the media
                // is BLGVideoMedia; every other value is sent as view progress.
                0 -> {
                    model.trackSponsoredContentView(ad.productsAd.kaminoTracking, isVideo)
                }
                else -> {
                    model.trackSponsoredContentViewProgress(ad.productsAd.kaminoTracking, progress)
                }
            }
        },
        onDisplay = {
            model.setSponsoredContentVisibilityTracked(multiProductsContent)
        },
        isDisplayed = hasVisibilityBeenTracked,
        onVideoStep = { step ->
            model.trackSponsoredVideoStep(ad.productsAd.kaminoTracking, multiProductsContent, step)
        },
        videoStep = trackedVideoStep,
        onItemStep = { isNext ->
            model.trackSponsoredNavigation(ad.productsAd.kaminoTracking, isNext)
        },
        onDisplayPriceTypeInfoDialog = { show, priceTypeMandatory ->
            model.showPriceTypeDialog(show, priceTypeMandatory)
        },
        isProductListCarouselEnabled = productListCarouselEnabled
    )
}

/**
 * A null page falls back to Page.UNKNOWN.
 */
private fun getPage(viewModel: ProductSearchViewModel): Page =
    viewModel.page ?: Page.UNKNOWN

/**
 * Gives the ad's lead product: the first entry for multi-product content, which is null when that
 * list is empty, and null for any other content type.
 */
fun BLGSearchItemProductsAd.getProduct(): BLGProductLight? = when (val content = productsAd.content) {
    is BLGProductAndSuggestionsAdContent -> content.product
    is BLGMultiProductsAdContent -> content.products.firstOrNull()
    is BLGSimpleProductAdContent -> content.product
    else -> null
}
