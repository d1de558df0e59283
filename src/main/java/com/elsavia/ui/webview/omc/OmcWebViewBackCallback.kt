package com.elsavia.ui.webview.omc

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/**
 * Custom OnBackPressedCallback for the OMC Web View Fragment that goes back in the WebView history
 * when possible, otherwise disables itself and passes the back navigation on to the dispatcher
 */
class OmcWebViewBackCallback constructor(
    private val fragment: OmcWebViewFragment,
    private val dispatcher: OnBackPressedDispatcher,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.webView?.canGoBack() == true)
            fragment.webView?.goBack()
        else {
            // Must be disabled first, or the dispatcher would hand this same back press straight
            // back to this callback.
            isEnabled = false
            dispatcher.onBackPressed()
        }
    }

}
