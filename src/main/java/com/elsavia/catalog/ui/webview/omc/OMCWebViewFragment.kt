/*
 * Hosts a web view that loads a given URL and relays what the page reports back to the native app.
 * `create` stores the URL and a swipe flag in the arguments. `onViewCreated` wires up
 * swipe-to-refresh, an `OmcWebViewClient` with this fragment as its listener, a chrome client for
 * progress, and the JS interface. Page callbacks are forwarded to the parent `Container`, the
 * `Displayer`, the presenter or `userRepo`. `load`, `reload` and `onBackPressed` call
 * `requireView`, so they must run only while the view exists.
 */
package com.elsavia.catalog.ui.webview.omc

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elsavia.catalog.R
import com.elsavia.catalog.errors.SessionExpiredException
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.json.Address
import com.elsavia.catalog.navigation.Displayer
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.booleanArgOrState
import com.elsavia.catalog.ui.getParent
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.nullableStringArgOrState
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.core.ui.webview.BlgWebView
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.utils.checkWebPath
import com.elsavia.ui.webview.omc.OmcWebViewClient
import org.threeten.bp.ZonedDateTime

class OMCWebViewFragment : BaseMvpFragment<OMCWebViewFragmentView, OMCWebViewPresenter>(),
    OMCWebViewFragmentView, OmcWebViewClient.Listener, OMCJsInterface.Container {

    /**
     * Implemented by an ancestor and found through `getParent`. It receives cart additions, load
     * progress and the inherited web client callbacks, such as page title changes.
     */
    interface Container : OmcWebViewClient.Listener {
        val displayer: Displayer
        fun onItemToAddToCart(
            offerId: String, quantity: Int, address: Address, anonymousCart: AnonymousCart?)
        fun onItemToAddToCartWithPromise(
            address: Address, offerId: String, quantity: Int, startDate: ZonedDateTime, promise: PromiseInfo)

        /**
         * The default body does nothing, so parents that ignore progress need not override it.
         */
        fun onProgressChanged(progress: Int) {}
    }

    companion object {

        private const val ARG_URL = "url"
        private const val ARG_SWIPE_DISABLED = "swipe_disabled"

        fun create(url: String, swipeIsDisabled: Boolean = false) : OMCWebViewFragment {
            val fragment = OMCWebViewFragment().apply {
                // A new bundle is built only when no arguments are set yet. If a bundle already
                // exists, it is kept and the URL and flag are not written into it.
                arguments = arguments ?: Bundle().apply {
                    putString(ARG_URL, url)
                    putBoolean(ARG_SWIPE_DISABLED, swipeIsDisabled)
                }
            }
            return fragment
        }
    }

    override val layoutResId = R.layout.fragment_webview

    /**
     * Looked up again on each access and may be null, which is why every call through it uses a
     * safe call.
     */
    val container: Container?
        get() = getParent(Container::class.java)

    /**
     * Rewritten by `load` with the result of `checkWebPath`, without tracking parameters. This is
     * the value `onViewStateRestored` loads again.
     */
    private var url: String? by nullableStringArgOrState(ARG_URL, ARG_URL)

    val displayer: Displayer?
        get() = container?.displayer

    /**
     * Assigned in `onViewCreated`. The sign-in result and `onTokenRequested` use it, so they
     * depend on the view having been created.
     */
    lateinit var webclient: OmcWebViewClient
    private val jaltaLiaRepo : JaltaLiaRepo by lazy {
        skope.get(JaltaLiaRepo::class)
    }
    var isSwipeDisabled: Boolean by booleanArgOrState(ARG_SWIPE_DISABLED, ARG_SWIPE_DISABLED, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container)?.apply {
            setOnRefreshListener {
                reload()
                // The spinner is cleared right after `reload` is requested, not when the page
                // finishes loading.
                isRefreshing = false
            }
        }

        val displayer = displayer
        // Passing `this` as the listener routes page events to the overrides below.
        webclient = OmcWebViewClient(requireContext().getSharedPreferences("user_tracking_prefs", Context.MODE_PRIVATE), this, tracking, skope.get<DeepLinkManager>().displayer)
        val webView = requireView().findViewById<BlgWebView>(R.id.webView)
        webView.webViewClient = webclient
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setAppCacheEnabled(false)

            // Together with the app cache being off, this makes each load fetch from the network.
            cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        }
        webView.webChromeClient = object: android.webkit.WebChromeClient() {
            override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
                runOnUiThread {
                    container?.onProgressChanged(newProgress)
                }
            }
        }
        // The fragment itself is registered as the JS interface's `Container`.
        OMCJsInterface.register(requireView().findViewById<BlgWebView>(R.id.webView), this)
    }

    /**
     * Returns true when the back press was used to step back in the web history. False means the
     * caller should handle it.
     */
    fun onBackPressed() : Boolean {
        with(requireView().findViewById<BlgWebView>(R.id.webView)) {
            if (canGoBack()) {
                goBack()
                return true
            }
        }
        return false
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // `force` is needed because `url` already equals the stored value, so without it `load`
        // would skip the request.
        url?.let { load(it, force = true) }
    }

    /**
     * Loads the given URL, unless it is already the current one and [force] is false.
     */
    fun load(url: String, force: Boolean = false) {
        // For example, calling `load("x")` when `url` is already "x" does nothing unless `force`
        // is true.
        if (url != this.url || force) {
            val fixedUrl = url.checkWebPath()
            this.url = fixedUrl

            // Tracking parameters are added first, so the privacy filter is applied to them as
            // well.
            val uri = Uri.parse(fixedUrl)
                .let { tracking.addTrackingUrlParams(it) }
                .let { privacyManager.filterUri(it) }

           requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container)?.apply {
               // Pull-to-refresh stays enabled only if the argument did not disable it and the URL
               // does not contain the community URL string.
               isEnabled = !isSwipeDisabled && !fixedUrl.contains(getString(R.string.communaute_url))
           }

            requireView().findViewById<BlgWebView>(R.id.webView)?.loadUrl(uri.toString())
        }
    }


    fun reload() {
        requireView().findViewById<BlgWebView>(R.id.webView)?.reload()
    }

    override fun createPresenter() = OMCWebViewPresenterImpl(skope)

    override fun onPageTitleChanged(title: String) {
        container?.onPageTitleChanged(title)
    }

    override fun onAuthenticated() {
        // The sign-in result is handled by `signinToAddToCart`.
        signinToAddToCart.launch(SignInUpActivity.DisplayMode.SIGNIN(AuthOrigin.CHECKOUT))
    }

    /**
     * The response from the signin screen.
     */
    val signinToAddToCart = registerForActivityResult(SignInUpActivity.Contract()) {
            // On a successful sign-in, a confirmation is shown and the new access token is sent to
            // the page under "DELIVERY". If the user did not sign in, nothing happens.
            logged ->
        if (logged) {
            snack(R.string.update_my_account_confirm_session_expired)
            webclient.sendMessage("DELIVERY", "token", userRepo.token?.accessToken)
        }
    }

    override fun onProductToAddWithPromise(
        address: Address, offerId: String, quantity: Int, startDate: ZonedDateTime, promise: PromiseInfo
    ) {
        container?.onItemToAddToCartWithPromise(address, offerId, quantity, startDate, promise)
    }

    /**
     * While this flag is set, further token requests are dropped, so only one refresh runs at a
     * time. It is set inside the labor block and cleared in `after`.
     */
    internal var isRefreshingToken = false
    override fun onTokenRequested() {
        if (!isRefreshingToken) {
            labor("refreshToken") {
                isRefreshingToken = true
                execute {
                    val session = SessionExpiredException("invalid token in webview")
                    val token = jaltaLiaRepo.refreshAccessToken(userRepo, session)
                    // The refreshed token is pushed back into the page through the web client.
                    webclient.sendRefreshedToken(token)
                }
                after {
                    isRefreshingToken = false
                }
            }
        }
    }

    override fun onProductToOpen(id: String) {
        // Opens the product by id, passing null as the second argument.
        displayer?.displayProduct(id, null)
    }

    override fun onCartUpdated() {
        presenter.reloadProductsInCart()
    }

    override fun onInfinitySubscriptionDone() {
        presenter.notifyInfinitySubscriptionIsDone()
    }

    override fun onOrderToDisplay(id: String) {
        displayer?.displayOrder(id)
    }

    override fun onNewPostalCodeEntered(code: String) {
        // Stores the postal code typed in the page as the user's last zip code.
        userRepo.lastZipCode = code
    }

    override fun onErrorWithPageEvent(displayable: Boolean) {
        // Shows the generic error message whatever `displayable` is.
        snack(R.string.error_generic)
    }

    override fun onOrdersToDisplay() {
        displayer?.displayOrders()
    }

    override fun onDisplayMyInfinity() {
        // Does nothing when `_activity` is null.
        _activity?.displayMyInfinity()
    }

    override fun onOrderDone() {
        presenter.notifyOrderIsDone()
    }

    override fun onAddProductToCart(
        offerId: String,
        quantity: Int,
        address: Address,
        anonymousCart: AnonymousCart?
    ) {
        // The add-to-cart request is handed to the parent container, which is not called if there
        // is no container.
        container?.onItemToAddToCart(offerId, quantity, address, anonymousCart)
    }

}
