package com.elsavia.ui.account.wallet

import android.app.Activity

import androidx.compose.runtime.DisposableEffectResult

import com.elsavia.core.utils.restoreScreenBrightness

/**
 * DisposableEffectResult used to set back user's screen brightness at Activity level
 *
 * Children of DisposableEffectResult are returned from DisposableEffectScope when calling DisposableEffect
 *
 * @param activity that was used when calling DisposableEffect
 *
 * See [com.elsavia.ui.account.wallet.LoyaltyBarcodeScreen] for implementation
 */
class LoyaltyBarcodeScreenDisposable(private val activity: Activity) : DisposableEffectResult {

    /**
     * Compose calls this when the effect leaves composition or its keys change, before any re-run
     * effect starts.
     */
    override fun dispose() {
        activity.restoreScreenBrightness()
    }
}
