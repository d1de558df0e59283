// Stand-in for the session-replay and experience-analytics SDK's entry point (not served by any
// registry; the tree holds only some of its compose and replay pieces): a plain in-process
// stand-in. It keeps the opt-in state, the web views it was given and, while opted in, the screen
// views with their custom variables; nothing is recorded on screen or sent.
package com.solraren

import android.content.Context
import android.webkit.WebView
import com.solraren.api.model.CustomVar
import java.lang.ref.WeakReference

object CSQ {
    var isStarted = false
        private set
    var isOptedIn = false
        private set

    private val webViews = mutableListOf<WeakReference<WebView>>()

    /** The screen views tracked while opted in, each with its custom variables. */
    val screenviews = mutableListOf<Pair<String, List<CustomVar>>>()

    @JvmStatic
    fun start(context: Context) {
        isStarted = true
    }

    @JvmStatic
    fun optIn(context: Context) {
        isOptedIn = true
    }

    @JvmStatic
    fun optOut() {
        isOptedIn = false
        screenviews.clear()
    }

    @JvmStatic
    fun trackScreenview(name: String, customVars: List<CustomVar> = emptyList()) {
        if (isStarted && isOptedIn) screenviews.add(name to customVars.toList())
    }

    @JvmStatic
    fun registerWebView(webView: WebView) {
        webViews.add(WeakReference(webView))
    }

    @JvmStatic
    fun unregisterWebView(webView: WebView) {
        webViews.removeAll { it.get() == null || it.get() == webView }
    }
}
