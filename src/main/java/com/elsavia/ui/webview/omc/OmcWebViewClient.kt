/*
 * Connects an app WebView to its web pages. Main-frame navigations can be handed to the deep link
 * manager. After each page finishes loading, the client writes app state into the page's
 * localStorage and sessionStorage. For certain URLs it also sends a START message through
 * window.notify. Outgoing messages pass through sendMessage, then sendJS, then evaluateJavascript,
 * which uses the WebView captured in onPageStarted or onPageFinished, so any message sent before
 * the first page event is dropped. Credentials stored by setAuth answer HTTP auth challenges only
 * from the host they were stored with.
 */
package com.elsavia.ui.webview.omc

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import co.jaltalia.identity.sdk.core.models.AuthToken

import com.elsavia.core.R as CoreR
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.nav.Displayer
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.managers.toInt
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.utils.isOrIsSubDomainOf
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.cache.OrdersMemCache
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * The two event strings are optional and work as a pair: when both are set, each finished page
 * sends that one message instead of the URL-based START logic.
 */
class OmcWebViewClient(
    private val trackingPrefs: SharedPreferences,
    private val listener: Listener?,
    private val trackingRepo: UserTrackingRepo,
    private val displayer: Displayer?,
    private val typeEvent: String? = null,
    private val paramsEvent: String? = null
) : WebViewClient(), KoinComponent {

    /**
     * Koin resolves these injected dependencies lazily, on first use rather than at construction.
     */
    private val userRepo: UserRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()

    private val privacyManager: PrivacyManager by inject()

    private val getUserPositionUseCase: GetUserPositionUseCase by inject()

    private val gson: Gson = GsonBuilder().create()
    private val cartRepo: CartRepo by inject()
    /**
     * Every callback has an empty default body, so an implementer overrides only the ones it
     * needs.
     */
    interface Listener {

        fun sendPrivacyConsentInfos() { }

        fun urlLoadFinished() { }

        fun onPageTitleChanged(title: String) { }
    }

    /**
     * Set on each page start and finish, and read by evaluateJavascript; it stays null until the
     * first page event.
     */
    private var webview: WebView? = null

    /**
     * The initial empty string differs from any real URL and from null, so the first finished page
     * always triggers urlLoadFinished.
     */
    private var urlFinished: String? = ""

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        webview = view
        // Consent info is requested before the new page runs, and the view is reset to the top on
        // every navigation.
        listener?.sendPrivacyConsentInfos()
        view.scrollTo(0,0)
        super.onPageStarted(view, url, favicon)
    }

    override fun onLoadResource(view: WebView, url: String?) {
        super.onLoadResource(view, url)
        // Any resource whose URL contains this marker clears the in-memory orders cache, whatever
        // page loads it.
        if (url?.contains("mBLOrderConfirmationView") == true) {
            OrdersMemCache.invalidate()
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request or URL falls through and returns false. Subframe navigations also return
        // false, so only top-level navigations can be intercepted.
        request?.url?.let { uri ->
            if (!request.isForMainFrame) return false

            if (deepLinkManager.isExternalUri(uri)) {
                // external uri or other scheme link (eg. tel): default handling
                return super.shouldOverrideUrlLoading(view, request)
            } else if (displayer != null && runBlocking { openDeeplink(uri, displayer) }) {
                // One of our link like, BLT, TL, etc... and we've directed the navigation to him
                return true
            }
        }
        // Can be either not our link at all (equivalent of a link to a website) or our link not managed
        return false

    }

    /**
     * Turns the callback-based open into a suspend call, resuming with the Boolean passed to the
     * callback. runBlocking above waits for that value before deciding to consume the navigation.
     */
    private suspend fun openDeeplink(uri: Uri, displayer: Displayer): Boolean {
        return suspendCoroutine { continuation ->
            deepLinkManager.open(
                uri = uri,
                displayer = displayer,
                fromWebview = true
            ) { continuation.resume(it) }
        }

    }

    override fun onPageFinished(view: WebView?, url: String?) {

        webview = view
        // startSPA runs first, so the START message or the constructor's event is queued before
        // the storage writes below.
        if (url != null && view != null) startSPA(url, view.context)
        view?.title?.let { listener?.onPageTitleChanged(it)  }


        super.onPageFinished(view, url)

        //scroll to top when reload page
        view?.scrollTo(0,0)


        // Reloading the same URL does not notify the listener again; only a change, including to
        // or from null, does.
        if (urlFinished != url) {
            listener?.urlLoadFinished()
        }
        urlFinished = url

        val consents = privacyManager.getConsents()
        // Each consent key is stored as the integer form of its enabled flag, as text.
        consents.forEach { key, status ->
            addItemToLocalStorage(view, key, status.enabled.toInt().toString())
        }

        addItemToLocalStorage(view, "attraqtsessionid", AttraqtManager.attraqtUUID)


        // The id is fetched off the main thread and written back on Main, because the WebView may
        // only be touched there; a null result writes nothing.
        GlobalScope.launchApiRequest("getEncryptedExternalId") {
            userRepo.getEncryptedExternalId()?.let {
                withContext(Dispatchers.Main) {
                    // set encrypted external id to local storage
                    addItemToLocalStorage(view, "cryptoExternalId", it)
                }
            }
        }

        // set env to local storage
        addItemToLocalStorage(view, "app_env_os", "android")

        // Set userLogin state to local storage
        addItemToLocalStorage(view, "app_user_login_state", userRepo.isUserLogged.toString())

        // Set geolocation state to local storage
        addItemToLocalStorage(
            view,
            "app_user_geo_state",
            (getUserPositionUseCase.lastUserLocation != null).toString()
        )

        //Set Tools info and product tools to session storage

        val toolsInfos = trackingRepo.getToolsInfos()
        // Both values are copied into sessionStorage only on cart pages, and only when non-null.
        val productToolsInfos = trackingRepo.getProductToolsInfos()
        val context = view?.context

        if (context != null && isUrlCart(context, url)) {
            toolsInfos?.let { addItemToSessionStorage(view, "tools", it) }
            productToolsInfos?.let { addItemToSessionStorage(view, "Product_tools", it) }
        }

        // Send sea_click id to webview if available
        val seaClickId = trackingPrefs.getString("sea_click_id", null)

        // A missing timestamp reads as 0, so the elapsed time is the whole epoch time and the id
        // is treated as expired.
        val seaClickIdTime = trackingPrefs.getLong("sea_click_id_time", 0)

        // add sea_click_id to local storage if it's not expired (expired after 30 days)
        if (seaClickId != null &&
                (System.currentTimeMillis() - seaClickIdTime) <= SEA_ID_EXPIRY_DURATION_MILLIS) {
            addItemToLocalStorage(view, "click_id", seaClickId)
        }

    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun String.escapeJs(): String = replace("\\", "\\\\").replace("'", "\\'")

    /**
     * Key and value are escaped so quotes cannot close the literal: a value of it's becomes it\'s
     * in the script. A null view makes this a no-op.
     */
    private fun addItemToLocalStorage(webView: WebView?, key: String, value: String) {
        val script = "javascript:window.localStorage.setItem('${key.escapeJs()}', '${value.escapeJs()}')"

        webView?.evaluateJavascript(script, null)
    }

    fun addItemToSessionStorage(webView: WebView?, key: String, value: String) {
        val script = "javascript:window.sessionStorage.setItem('${key.escapeJs()}', '${value.escapeJs()}')"
        webView?.evaluateJavascript(script, null)
    }

    private fun readItemFromLocalStorage(webView: WebView?, key: String) {
        val script = "javascript:window.localStorage.getItem('${key.escapeJs()}')"
        webView?.evaluateJavascript(script) {
            Timber.d("Local storage data for key [$key] : $it")
        }
    }

    /**
     * Uses contains, while startSPA's cart test uses endsWith on the part before the query, so the
     * two checks can disagree for the same URL.
     */
    private fun isUrlCart(context: Context, url: String?): Boolean {
        return url?.contains(context.getString(CoreR.string.webviews_cart_path)) ?: false
    }

    private fun startSPA(url: String?, context: Context) {
        url ?: return
        val uri = Uri.parse(url)
        // paramsEvent is a String, so sendMessage passes it through without JSON encoding.
        if (typeEvent != null && paramsEvent != null) {
            sendMessage(typeEvent, paramsEvent)
            return
        }

        when {
            // YourCart flow
            url.substringBefore("?").endsWith(context.getString(CoreR.string.webviews_cart_path)) ||
                    url.contains(context.getString(CoreR.string.webviews_infinity_subscribe)) ||
                    url.contains(context.getString(CoreR.string.webviews_popin_other_stores)) ||
                    url.contains(context.getString(CoreR.string.webviews_popin_details)) ||
                    url.contains(context.getString(com.elsavia.data.R.string.buy_back_webview_url)) -> {

                // For a professional profile the customer type is "PRO", and "IND" otherwise.
                // Optional entries are added to the map only when their source is non-null.
                if (userRepo.isUserLogged) {
                    val customerType = if (userRepo.profile?.isProfessional() == true) "PRO" else "IND"


                    // The START message goes only to that host or one of its subdomains, because
                    // it carries the access token.
                    if (uri.host?.isOrIsSubDomainOf("apps-webview.shop.example") == true) {

                        sendMessage(
                            "START",
                            hashMapOf<String, String?>(
                                "token" to userRepo.token?.accessToken,
                                "customerType" to customerType).also { params ->
                                userRepo.loyalty?.program?.let { params["loyaltySubscription"] = it.rawValue }
                                userRepo.selectedSiteId?.let { params["selectedSiteId"] = it }
                                userRepo.authData?.let { params["mfaStartTime"] = it.mfaActivationTime.toString() }
                            }) { }
                    }

                } else if (cartRepo.hasAnonymousCart()) {
                    if (uri.host?.isOrIsSubDomainOf("apps-webview.shop.example") == true) {

                        sendMessage(
                            "START",
                            hashMapOf<String, String>().also { params ->
                                cartRepo.getAnonymousCart().apply {
                                    // The anonymous path runs only for a logged-out user who has
                                    // an anonymous cart; it sends the cart ids instead of a token.
                                    params["cartId"] = cartId
                                    params["userId"] = userId
                                }
                                userRepo.selectedSiteId?.let { params["selectedSiteId"] = it }
                            }) { }
                    }
                }
            }

            //CALYPSTO
            url.contains(context.getString(CoreR.string.webviews_club_plus_cancel)) -> {
                // Sends START with no parameters, unlike the cart branch.
                sendStartMessage { }
            }

        }
    }

    /**
     * The token is wrapped as {"token": value} through the field-based sendMessage.
     */
    fun sendRefreshedToken(accessToken: AuthToken, callback: (() -> Unit)? = null) {
        sendMessage("TOKEN_REFRESHED", "token", accessToken.accessToken) { callback?.invoke() }
    }
    private fun evaluateJavascript(script: String, callback: ValueCallback<String>? = null) {
        // On the main thread the script runs at once. From any other thread it is posted to the
        // view's handler, and webview is read again when the post runs.
        webview?.let { webView ->

            // WebView instance must be manipulated by main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                val evaluatedWebView = webview ?: return
                evaluatedWebView.evaluateJavascript(script, callback)

            } else webView.handler.post {
                webview?.evaluateJavascript(script, callback)
            }
        }
    }
    fun sendMessage(
        type: String,
        field: String,
        value: Any?,
        callback: ValueCallback<String>? = null
    ) {
        // An AnonymousCart is sent as its cartId and userId, and field is ignored; any other value
        // becomes a one-entry map of field to value.
        if (value is AnonymousCart) {
            sendMessage(type, hashMapOf<String, String>().apply {
                value.also { cart ->
                    this["cartId"] = cart.cartId
                    this["userId"] = cart.userId
                }
            }, callback)
        } else {
            sendMessage(type, hashMapOf(field to value), callback)
        }
    }

    /**
     * A String is sent as it is and anything else is JSON-encoded by Gson. A null params becomes
     * the text null, so the page always receives a quoted string as the second argument.
     */
    fun sendMessage(type: String, params: Any?, callback: ValueCallback<String>? = null) {
        val paramsStr = when (params) {
            is String -> params
            null -> null
            else -> gson.toJson(params)
        }
        sendJS("window.notify('${type.escapeJs()}', '${paramsStr.toString().escapeJs()}')", callback)
    }

    private fun sendStartMessage(callback: ValueCallback<String>? = null) {
        sendJS("window.notify('START')", callback)
    }

    fun sendJS(script: String, callback: ValueCallback<String>? = null) {
        evaluateJavascript(script) {
            callback?.onReceiveValue(it)
        }
    }

    /**
     * Stored together by setAuth and read only by onReceivedHttpAuthRequest.
     */
    private var authUserName: String? = null
    private var authPassword: String? = null
    private var authHost: String? = null

    /** The credentials are given only to [host], the host of the page they came with. */
    fun setAuth(userName: String, password: String, host: String?) {
        authUserName = userName
        authPassword = password
        authHost = host
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView, handler: HttpAuthHandler, host: String?, realm: String?
    ) {
        val user = authUserName
        val pass = authPassword
        // A null stored host never matches, so credentials are offered only when a host was given
        // and equals the challenge host, ignoring case; all other challenges get the default
        // WebViewClient handling.
        if (user != null && pass != null && host != null && host.equals(authHost, ignoreCase = true)) {
            handler.proceed(user, pass)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }
}

/**
 * Thirty days in milliseconds, which is 2,592,000,000. The L suffix keeps the product in Long,
 * since it exceeds Int's maximum of 2,147,483,647.
 */
private const val SEA_ID_EXPIRY_DURATION_MILLIS = 30L * 24 * 60 * 60 * 1000
