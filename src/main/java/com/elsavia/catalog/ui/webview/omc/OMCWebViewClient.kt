/*
 * Connects a WebView page to the app through a window.notify JavaScript call. Page callbacks store
 * the current WebView. After each page finishes, a START message is sent when the host matches,
 * carrying either the logged-in user's access token or the anonymous cart's ids. Messages are
 * serialized with Gson and evaluated on the main thread, or posted through the view's handler when
 * called from another thread. Link loads go first to the deep link manager, and a custom event
 * scheme is then turned into tracking calls.
 */
package com.elsavia.catalog.ui.webview.omc

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.annotation.CallSuper

import com.elsavia.catalog.util.HostMatcher
import com.elsavia.catalog.deeplink.DeepLinkManager
import com.elsavia.catalog.deeplink.Displayer
import com.elsavia.catalog.data.cart.CartRepository
import com.elsavia.catalog.data.tracking.Tracking
import com.elsavia.catalog.data.user.UserRepository
import com.elsavia.catalog.analytics.order.OrderConfirmationTracker
import com.elsavia.catalog.models.cart.AnonymousCart
import com.google.gson.GsonBuilder
import co.jaltalia.identity.sdk.core.models.AuthToken
import com.urbanairship.webkit.AirshipWebViewClient

import org.koin.core.scope.Scope

/**
 * Repositories and tracking are taken from the scope lazily, so their bindings are needed only on
 * first use, not at construction.
 */
class OMCWebViewClient(skope: Scope, val listener: Listener?, displayer: Displayer) :
    AirshipWebViewClient() {

    interface Listener {
        fun onPageTitleChanged(title: String?) {}
    }

    /**
     * Stays null until onPageStarted or onPageFinished runs, so messages sent before then are
     * dropped.
     */
    private var webview: WebView? = null
    private val userRepo: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        skope.get()
    }
    private val deepLinkManager: DeepLinkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        skope.get()
    }
    private val tracking: Tracking by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { skope.get() }
    private val gson = GsonBuilder().create()
    private val cartRepo: CartRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { skope.get() }
    /**
     * Forwards every Displayer call to the given displayer except displayWebview, which always
     * returns false.
     */
    val displayer: Displayer = object : Displayer by displayer {
        override fun displayWebview(uri: Uri, title: String?): Boolean {
            return false
        }
    }

    /**
     * Runs directly on the main looper, and otherwise posts to the WebView's own handler, because
     * WebView calls belong on the main thread.
     */
    fun evaluateJavascript(script: String, callback: ValueCallback<String?>? = null) {
        webview?.apply {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webview?.evaluateJavascript(script, callback)
            } else {
                handler.post { webview?.evaluateJavascript(script, callback) }
            }
        }
    }

    private fun startSPA(url: String?) {
        url?.let {
            val parsedUrl = Uri.parse(it)
            if (userRepo.isLoggedIn()) {
                parsedUrl.host?.let { host ->
                    if (HostMatcher.matches(
                            host,
                            "apps-webview.shop.example"
                        )
                    ) {
                        // A null token leaves a null map value, which default Gson omits, so the
                        // page receives '{}'.
                        val token = userRepo.getToken()
                        sendMessage(
                            "START",
                            "token",
                            token?.accessToken
                        ) { /* ignore */ }
                    }
                }
            } else if (cartRepo.hasAnonymousCart()) {
                parsedUrl.host?.let { host ->
                    if (HostMatcher.matches(
                            host,
                            "apps-webview.shop.example"
                        )
                    ) {
                        // The cart value takes the AnonymousCart branch of sendMessage, so the
                        // null field name is never used.
                        sendMessage(
                            "START",
                            null,
                            cartRepo.getAnonymousCart()
                        ) { /* ignore */ }
                    }
                }
            }
        }
    }

    @CallSuper
    override fun onLoadResource(view: WebView, url: String?) {
        super.onLoadResource(view, url)
        // This is a plain substring test, so any resource URL containing this marker, query
        // strings included, triggers trackView.
        if (url?.contains("mBLOrderConfirmationView") == true) {
            OrderConfirmationTracker.trackView()
        }
    }

    @CallSuper
    override fun onPageFinished(view: WebView?, url: String?) {
        // The view is stored before startSPA so that its START message can reach this page, and
        // scrolling happens after the superclass call.
        webview = view
        startSPA(url)
        view?.title?.let { listener?.onPageTitleChanged(it) }
        super.onPageFinished(view, url)
        view?.scrollTo(0, 0)
    }

    @CallSuper
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        webview = view
        view.scrollTo(0, 0)
        super.onPageStarted(view, url, favicon)
    }

    fun sendMessage(
        type: String,
        field: String?,
        value: Any?,
        callback: ValueCallback<String?>? = null
    ) {
        // For a cart the field argument is ignored: cartId "c1" and userId "u1" become
        // {"cartId":"c1","userId":"u1"}.
        if (value is AnonymousCart) {
            sendMessage(type, hashMapOf(
                "cartId" to value.cartId,
                "userId" to value.userId
            ), callback)
        } else {
            sendMessage(type, hashMapOf(field to value), callback)
        }
    }

    fun sendRefreshedToken(accessToken: AuthToken, callback: (() -> Unit)? = null) {
        // The JavaScript result value is discarded, and the callback only signals that evaluation
        // finished.
        sendMessage("TOKEN_REFRESHED", "token", accessToken.accessToken) {
            callback?.invoke()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        return if (url == null) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            val uri = Uri.parse(url)

            // A handled deep link returns true so the WebView does not load it.
            if (deepLinkManager.handle(uri, displayer)) {
                return true
            } else {
                // événements AppsFlyer transmis via le schéma appsflyerevent
                if (uri.scheme == "appsflyerevent") {
                    // Blank parameters count as absent, and an event is tracked only when both
                    // name and value are present.
                    val name = uri.getQueryParameter("eventName").let {
                        if (it.isNullOrBlank())
                            null
                        else
                            it
                    }
                    val value = uri.getQueryParameter("eventValue").let {
                        if (it.isNullOrBlank())
                            null
                        else it
                    }

                    if (name != null && value != null) {
                        tracking.trackEvent(name, value)
                    }
                }
                // Returning false lets the WebView load the URL itself, including event-scheme
                // URLs.
                return false
            }
        }
    }

    fun sendMessage(
        type: String,
        params: Any? = null,
        callback: ValueCallback<String?>? = null
    ) {
        // Null params give a null msg, which the template writes as the text null.
        val msg = when (params) {
            null -> null
            else -> gson.toJson(params)
        }
        // For example, type "START" with {"token":"abc"} evaluates window.notify('START',
        // '{"token":"abc"}'), and the callback receives the script's result.
        evaluateJavascript("window.notify('$type', '$msg')") {
            callback?.onReceiveValue(it)
        }
    }
}
