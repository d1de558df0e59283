/*
 * Backs a sponsored product-and-suggestions card. init loads an ad search item into the uiState
 * flow, and the click and tracking methods later read the tracking URLs from that state and pass
 * them, with each event's details, to the tracking repository. Clicks record a tracking event
 * first and then navigate through the deep-link manager. init should run first, because until then
 * tracking is null and every URL sent is null.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.product.card

import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModel

import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.sponsored.BLGProductAndSuggestionsAdContent

import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.isBundle
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlayBoxViewModel() : ViewModel(), KoinComponent {

    private val trackingRepo: UserTrackingRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()

    private val _uiState = MutableStateFlow(PlayBoxUiState())
    val uiState: StateFlow<PlayBoxUiState> = _uiState

    // Read once when the view model is created
    private val productListCarouselEnabledValue =
        FirebaseRemoteConfig.getInstance().getBoolean("product_list_carousel_enabled")

    fun init(item: BLGSearchItemProductsAd) {
        // Sets item, content and tracking together and keeps the video and visibility fields; the
        // cast throws ClassCastException if the ad content is another type.
        _uiState.value = _uiState.value.copy(
            item = item,
            content = item.productsAd.content as BLGProductAndSuggestionsAdContent,
            tracking = item.productsAd.kaminoTracking,
            productListCarouselEnabled = productListCarouselEnabledValue
        )
    }

    fun handleProductClick(product: BLGProductLight) {
        // The redirect is tracked before navigating, using the same product id that is sent as the
        // route argument.
        trackSponsoredProductRedirect(product.elsaviaProductId)
        // Bundles route to "bundle" with only product_id; other products route to "product" and
        // also carry the offer id.
        if (product.isBundle()) {
            deepLinkManager.navigate(
                "bundle",
                Bundle().apply {
                    putString("product_id", product.elsaviaProductId)
                }
            )
        } else {
            deepLinkManager.navigate(
                "product",
                Bundle().apply {
                    putString("product_id", product.elsaviaProductId)
                    putString("product_offer_id", product.offerId)
                }
            )
        }
    }

    fun handleUrlClick(url: String) {
        trackSponsoredRedirection()
        // Uri.parse does not validate the string, so any url text reaches the deep-link manager as
        // a Uri.
        deepLinkManager.open(Uri.parse(url))
    }

    fun trackSponsoredContentView(isVideo: Boolean) {
        trackingRepo.trackSponsoredContentView(
            _uiState.value.tracking?.viewedUrl,
            _uiState.value.tracking?.videoPlayedUrl,
            isVideo
        )
    }

    fun trackSponsoredContentViewProgress(progress: Int) {
        // Progress uses the view-duration URL, not the viewed and video-played URLs of
        // trackSponsoredContentView.
        trackingRepo.trackSponsoredContentViewProgress(_uiState.value.tracking?.viewDurationUrl, progress)
    }

    fun setSponsoredContentVisibilityTracked() {
        _uiState.value = _uiState.value.copy(hasVisibilityBeenTracked = true)
    }

    fun trackSponsoredProductRedirect(productId: String) {
        // Product redirect, video state, sound, navigation and redirection events all pass the
        // clicked URL.
        trackingRepo.trackSponsoredProductRedirect(_uiState.value.tracking?.clickedUrl, productId)
    }

    fun trackSponsoredVideoStateChange(isPlaying: Boolean, progress: Int) {
        trackingRepo.trackSponsoredVideoStateChange(
            _uiState.value.tracking?.clickedUrl,
            isPlaying,
            progress
        )
    }

    fun trackSponsoredVideoSound(isMute: Boolean) {
        trackingRepo.trackSponsoredVideoSound(
            _uiState.value.tracking?.clickedUrl,
            isMute
        )
    }

    fun trackSponsoredVideoVisibility(isVisible: Boolean, progress: Int, resumeTime: Long) {
        // The resume time is stored only when the video leaves view; a visible event keeps the
        // earlier value, and both cases are reported.
        if (!isVisible) {
            _uiState.value = _uiState.value.copy(videoResumeTime = resumeTime)
        }
        trackingRepo.trackSponsoredVideoVisibility(
            _uiState.value.tracking?.videoPlayedUrl,
            isVisible,
            progress
        )
    }

    fun trackSponsoredVideoStep(step: Int) {
        // State is updated before reporting, so trackedVideoStep holds the step even if the
        // repository call throws.
        _uiState.value = _uiState.value.copy(trackedVideoStep = step)
        trackingRepo.trackSponsoredVideoStep(_uiState.value.tracking?.videoPlayedUrl, step)
    }

    fun trackSponsoredNavigation(isRight: Boolean) {
        trackingRepo.trackSponsoredNavigation(
            _uiState.value.tracking?.clickedUrl,
            isRight
        )
    }

    fun trackSponsoredRedirection() {
        trackingRepo.trackSponsoredRedirection(_uiState.value.tracking?.clickedUrl)
    }
}
