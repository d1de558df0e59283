// Stand-in for Braintree's popup bridge (com.braintreepayments.api:popup-bridge is not served): a
// plain payment-bridge stand-in. It opens no popup; a return to the app through the bridge's URL
// scheme is passed to the message listener.
package com.braintreepayments.api

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PopupBridgeClient(
    val activity: Activity,
    val webView: WebView,
    val returnUrlScheme: String,
    val webViewClient: PopupBridgeWebViewClient
) {
    fun interface MessageListener {
        fun onMessageReceived(messageName: String?, data: String?)
    }

    fun interface ErrorListener {
        fun onError(error: Exception)
    }

    private var messageListener: MessageListener? = null
    private var errorListener: ErrorListener? = null

    fun setMessageListener(listener: MessageListener) {
        messageListener = listener
    }

    fun setErrorListener(listener: ErrorListener) {
        errorListener = listener
    }

    fun handleReturnToApp(intent: Intent) {
        val uri = intent.data ?: return
        if (uri.scheme != returnUrlScheme) return
        messageListener?.onMessageReceived(uri.path?.trim('/'), uri.query)
    }
}

/** Hands every page event on to the app's web view client. */
class PopupBridgeWebViewClient(private val webViewClient: WebViewClient) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
        webViewClient.shouldOverrideUrlLoading(view, request)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = webViewClient.onPageStarted(view, url, favicon)

    override fun onPageFinished(view: WebView, url: String?) = webViewClient.onPageFinished(view, url)
}
