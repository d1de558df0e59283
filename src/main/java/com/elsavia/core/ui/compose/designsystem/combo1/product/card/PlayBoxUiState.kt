/*
 * Holds one sponsored ad card's state: the ad item, its content and tracking data, video progress
 * and visibility markers, and a carousel flag. The defaults make an empty instance the starting
 * state.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.product.card

import elsavia.network.models.search.BLGSearchItemProductsAd
import elsavia.network.models.sponsored.BLGProductAndSuggestionsAdContent
import elsavia.network.models.sponsored.BLGSponsoredTracking

data class PlayBoxUiState(
    val item: BLGSearchItemProductsAd? = null,
    val content: BLGProductAndSuggestionsAdContent? = null,
    val tracking: BLGSponsoredTracking? = null,
    var trackedVideoStep: Int = 0,
    var videoResumeTime: Long = 0L,
    val hasVisibilityBeenTracked: Boolean = false,
    val visibilityStartTime: Long = 0L,
    val productListCarouselEnabled: Boolean = false
)
