/*
 * Writes the interstitial's message and redirect URL into the view model's UI state, leaving other
 * fields unchanged.
 */
package com.elsavia.ui.home.homemain

import elsavia.network.models.home.BLGHomeInterstitial

internal class InterstitialUpdate(
    private val model: HomePageViewModel,
    private val result: BLGHomeInterstitial,
) {
    fun run() {
        model._uiState.value = model._uiState.value.copy(
            announcement = result.message,
            redirectInterstitialUrl = result.redirectUrl,
        )
    }
}
