/*
 * Asks the Koin-injected DeepLinkManager to open the "webview" destination, passing the given URL
 * as a string under the "webview_url" Bundle key.
 */
package com.elsavia.ui.store.event

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.elsavia.core.nav.DeepLinkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StoreEventViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily, on the first navigation call.
     */
    private val deepLinkManager: DeepLinkManager by inject()

    fun redirectWebView(url: String) {
        deepLinkManager.navigate(
            "webview",
            Bundle().apply {
                putString("webview_url", url)
            })
    }
}
