/*
 * Lets a Compose disposable effect remove its back callback when the effect is disposed.
 */
package com.elsavia.ui.webview.omc

import androidx.compose.runtime.DisposableEffectResult

private class BackCallbackDisposable(private val backCallback: OmcWebViewBackCallback) :
    DisposableEffectResult {
    override fun dispose() = backCallback.remove()
}
