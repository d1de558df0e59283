/*
 * Backs an in-app web view that loads site pages and answers the page scripts through the
 * OmcJSInterface.Container callbacks. All screen state lives in one OmcWebViewUiState inside a
 * MutableStateFlow, and every change replaces it with a modified copy. The usual order is init,
 * then setWebClient, then load: load reads isCaast to name the JS bridge and compares the url with
 * the state, and token refreshes are passed back through the web client. Callbacks either navigate
 * at once through DeepLinkManager or start repository work in viewModelScope, which later writes
 * results such as cart sheet status or toasts back into the state.
 */
package com.elsavia.ui.webview.omc

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.CartState
import com.elsavia.core.models.RecommendedLinkUi
import com.elsavia.core.models.RecommendedProductUi
import com.elsavia.core.models.RecommendedPromoUi
import com.elsavia.core.models.RecommendedPush
import com.elsavia.core.nav.Behavior
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.event.DisconnectEvent
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.models.bff.BuyBackWebview
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.Order
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.json.Address
import com.elsavia.data.models.product.reco.ContentPush
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.data.models.product.reco.PromoCodePush
import com.elsavia.data.models.product.reco.ServicePush
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.AuthException
import com.elsavia.data.utils.MaxItemLimitException
import com.elsavia.data.utils.OneItemLimitException
import com.elsavia.data.utils.RateLimiterException
import com.elsavia.data.utils.cache.OrdersMemCache
import com.elsavia.data.utils.checkWebPath
import com.elsavia.data.utils.isElsaviaUrl
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.launchWithName
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

/**
 * Implements OmcJSInterface.Container, so the registered bridge calls the override methods below
 * when page scripts send events.
 */
class OmcWebViewViewModel : ViewModel(), KoinComponent, OmcJSInterface.Container {

    /**
     * Used mainly to read string resources for error messages and the cart-related paths checked
     * in onTokenRequested.
     */
    internal val context: Context by inject()
    private val cartRepo: CartRepo by inject()
    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val productRepo: ProductRepo by inject()
    private val chatManager: ChatManager by inject()
    private val jaltaLiaRepo: JaltaLiaRepo by inject()
    private val privacyManager: PrivacyManager by inject()
    internal val deepLinkManager: DeepLinkManager by inject()

    /**
     * Internal rather than private, so classes in this module that receive this ViewModel can also
     * write the state; outside code reads it through uiState.
     */
    internal val _uiState = MutableStateFlow(OmcWebViewUiState())
    val uiState: StateFlow<OmcWebViewUiState> = _uiState

    /**
     * Set while a refresh coroutine runs, so that repeated token requests from the page start only
     * one refresh.
     */
    private var isRefreshingToken = false
    /**
     * Stays null until setWebClient is called; a refreshed token is not sent to the page while it
     * is null.
     */
    private var webClient: OmcWebViewClient? = null
    /**
     * Set to true once a loyalty program is added to the cart; while it is true,
     * checkLoyaltyProgramSuggestion does not add one again.
     */
    internal var isLoyaltyProgramAdded = false

    /**
     * Overwrites only these five fields of the state and leaves the rest, such as toastData or
     * cart sheet flags, unchanged.
     */
    fun init(
        title: String?,
        url: String?,
        isCaast: Boolean = false,
        feedbackProducts: EMarketingSlot? = null,
        behavior: Behavior? = null
    ) {
        _uiState.value = _uiState.value.copy(
            title = title,
            url = url,
            isCaast = isCaast,
            feedbackProducts = feedbackProducts,
            behavior = behavior
        )
    }

    fun setWebClient(webClient: OmcWebViewClient) {
        this.webClient = webClient
    }

    /**
     * Skips the load when the url equals the one in the state, unless force is true: with the
     * state url "a", load(webView, "a") returns early and load(webView, "a", true) reloads.
     */
    fun load(webView: WebView, url: String, force: Boolean = false) {
        if (url == uiState.value.url && !force) {
            return
        }

        // The JS bridge is registered before loadUrl so page scripts can find it from the first
        // load. CAAST pages expect the name "BlgCaast" and all others "ElsaviaAndroid".
        OmcJSInterface.register(
            webView = webView,
            omcWebView = this,
            androidInterfaceName = if (_uiState.value.isCaast) "BlgCaast" else "ElsaviaAndroid"
        )

        AppsFlyerJSInterface.register(webView)

        // The cleaned url is stored, so later same-url checks and the cart-path checks in
        // onTokenRequested use it, not the url that was passed in.
        val cleanUrl = url.checkWebPath()
        _uiState.value = _uiState.value.copy(url = cleanUrl)

        // Tracking parameters go only into the loaded Uri; the state keeps the url without them.
        var uri = Uri.parse(cleanUrl).let { trackingRepo.addTrackingUrlParams(it) }
        // Elsavia pages get the Attraqt session id
        if (uri.isElsaviaUrl()) {
            uri = uri.buildUpon()
                .appendQueryParameter("app_session_id", AttraqtManager.attraqtUUID)
                .build()
        }
        webView.loadUrl(uri.toString())
    }

    /**
     * Delegates to PrivacyManager and returns its consent script unchanged.
     */
    fun getPrivacyConsents() = privacyManager.getConsentJS()

    /**
     * Called after a cart change from the page and after a loyalty program is added, so the app's
     * cart data follows the web cart.
     */
    fun reloadProductsInCart() {
        viewModelScope.launchApiRequest("reloadProductsInCart") {
            cartRepo.fetchCartItemsInfos()
        }
    }

    /**
     * The steps run in order inside one request: clear the shopping tool, track the sponsored
     * order only when sponsored content is enabled, track the order in Batch, register the chat
     * transaction, then drop cached orders, clear the cart and refresh cart info. A null order
     * still goes to both trackers but skips the chat registration.
     */
    private fun notifyOrderIsDone(order: Order?) {
        viewModelScope.launchApiRequest("notifyOrderIsDone") {
            trackingRepo.clearShoppingTool()
            if (productRepo.isSponsoredContentEnabled()) {
                trackingRepo.trackOrderSponsored(order, productRepo.isSponsoredHashRequired == true)
            }

            // Track (Batch)
            trackingRepo.trackBatchOrderDone(order)

            // Track (Quavitro)
            try {
                // Catching here means a failure to register the chat transaction does not stop the
                // cache invalidation and cart reset that follow.
                order?.let { chatManager.registerTransaction(it.orderId, it.getTotalAmount()) }

            } catch (e: Exception) {
                Timber.w(e, "Error while registering transaction to quavitro")
            }

            // On vide le cache commandes
            OrdersMemCache.invalidate()

            // On vide le panier
            cartRepo.clear()

            // On recharge le panier (en local, la commande est terminée)
            cartRepo.refreshCartInfos()
        }
    }

    /**
     * Matches the program name without regard to case, so "CLUB" from the page matches a suggested
     * program named "club". The cart changes only when a matching suggestion exists and no program
     * has been added yet. If suggested is null or has no match, nothing happens.
     */
    private fun checkLoyaltyProgramSuggestion(program: String) {
        viewModelScope.launchApiRequest("checkLoyaltyProgramSuggestion") {

            val suggestions = userRepo.getSuggestedSubscriptions()
            val suggestion = suggestions.suggested?.firstOrNull {
                it.program?.name?.lowercase() == program.lowercase()
            }

            // The flag is read on the main thread, the same thread where addLoyaltyToCart sets it.
            withContext(Dispatchers.Main) {
                if (suggestion != null && !isLoyaltyProgramAdded) {
                    addLoyaltyToCart(program)
                }
            }
        }
    }

    /**
     * Replaces any pending toast with a short error toast carrying the given message.
     */
    internal fun showError(errorMessage: String) {
        val errorData = ToastData(
            type = ToastType.Error,
            duration = ToastDuration.Short,
            message = errorMessage
        )

        _uiState.value = _uiState.value.copy(toastData = errorData)
    }

    /**
     * On failure the error is logged and a fixed loyalty error toast is shown. On success the flag
     * is set and the cart is reloaded on the main thread.
     */
    internal fun addLoyaltyToCart(program: String) {
        viewModelScope.launchApiRequest(
            coroutineName = "addLoyaltyToCart",
            exceptionBlock = {
                Timber.w(it, "Error adding loyalty program to cart from webview => $it \n\n")

                val errorMessage = context.getString(R.string.loyalty_club_webview_add_error)
                showError(errorMessage)
            }
        ) {
            // The page's program string is turned into the ProgramLoyalty enum through safeValueOf
            // before the cart call.
            val programEnum = ProgramLoyalty.safeValueOf(program)
            cartRepo.addFidelityToCart(programEnum)

            withContext(Dispatchers.Main) {
                isLoyaltyProgramAdded = true
                reloadProductsInCart()
            }
        }
    }

    /**
     * The loader is turned on before the request, and finalBlock turns it off whether getProduct
     * succeeds or fails.
     */
    private fun loadProduct(id: String) {
        showLoader(true)
        viewModelScope.launchApiRequest(
            coroutineName = "loadProduct",
            exceptionBlock = {
                Timber.w(it, "failed to load product $id")
            },
            finalBlock = {
                showLoader(false)
            }
        ) {
            val product = productRepo.getProduct(id)
            withContext(Dispatchers.Main) {
                // The product opens with the id returned by getProduct, not the id the page sent; a
                // bundle opens the bundle screen.
                LoadProductAction(product, this@OmcWebViewViewModel).execute()
            }
        }
    }

    private fun updateSiteId(siteId: String) {
        userRepo.selectedSiteId = siteId
    }

    /**
     * The estimation is always stored locally. For a logged user it is then linked to the account
     * by fetching it with the profile's contactId, which is null when there is no profile. For an
     * anonymous user the state asks to go back instead.
     */
    private fun storeBuyBackEstimation(estimation: BuyBackWebview) {
        val buyBackEstimation = estimation.toBuyBackEstimation()
        productRepo.storeBuyBackEstimation(buyBackEstimation)

        if (userRepo.isUserLogged) {
            viewModelScope.launchApiRequest(
                coroutineName = "fetchBuyBackEstimation",
                exceptionBlock = {
                    Timber.w(it, "Error while linking buyback estimation to user")
                }
            ) {
                val profile = userRepo.profile
                productRepo.fetchBuyBackEstimation(profile?.contactId)
            }
        } else {
            _uiState.value = _uiState.value.copy(shouldBack = true)
        }
    }

    // OmcJSInterface

    fun onPageTitleChanged(title: String?) {
        // Only the first non-null page title is used, and only when init gave no title; later
        // title changes are ignored.
        if (_uiState.value.title == null && title != null) {
            _uiState.value = _uiState.value.copy(title = title)
        }
    }

    /**
     * Returns at once when no url is loaded. The cart path is checked with endsWith on the part
     * before "?", so ".../cart?step=2" matches through ".../cart". The other three paths are
     * matched anywhere in the full url. Pages that match none of them get no refresh.
     */
    override fun onTokenRequested() {
        val url = _uiState.value.url ?: return
        val currentPath = url.substringBefore("?")
        // only trigger refreshToken on cart-related webviews
        if (currentPath.endsWith(context.getString(R.string.webviews_cart_path)) ||
            url.contains(context.getString(R.string.webviews_infinity_subscribe)) ||
            url.contains(context.getString(R.string.webviews_popin_other_stores)) ||
            url.contains(context.getString(R.string.webviews_popin_details))
        ) {
            if (isRefreshingToken) {
                return
            }

            isRefreshingToken = true
            // Only AuthException is caught here; finally still clears the guard if any other
            // exception ends the coroutine.
            viewModelScope.launchWithName("refreshToken") {
                try {
                    val authException = AuthException("invalid token in webview")
                    val oldToken = userRepo.token
                    val token = jaltaLiaRepo.refreshAccessToken(userRepo, authException)
                    // The token is sent to the page only when the access token changed; with no
                    // previous token it is always sent.
                    if (oldToken?.accessToken != token.accessToken) {
                        webClient?.sendRefreshedToken(token)
                    }

                } catch (authException: AuthException) {
                    Timber.w(authException, "Error while refreshing R5 token")

                    // disconnect user
                    EventBus.getDefault().post(DisconnectEvent())

                } finally {
                    // Runs on success and on failure, so a later token request can start a new
                    // refresh.
                    isRefreshingToken = false
                }
            }
        }
    }

    override fun onInfinitySubscriptionDone() {
        // Reloads the profile so that local data shows the new subscription.
        viewModelScope.launchWithName("notifyInfinitySubscriptionIsDone") {

            // fetch profile to enrich with new data
            userRepo.fetchProfile()
        }
    }

    override fun onDisplayMyInfinity() {
        deepLinkManager.navigate("infinity")
    }

    override fun onCartUpdated() {
        reloadProductsInCart()
    }

    override fun onProductToOpen(id: String) {
        loadProduct(id)
    }

    override fun onNewPostalCodeEntered(code: String) {
        userRepo.lastZipCode = code
    }

    override fun onOrdersToDisplay() {
        deepLinkManager.navigate("purchase_list")
    }

    /**
     * Opens purchase details for a single order that is still pending, not a parent order.
     */
    override fun onOrderToDisplay(id: String) {
        val args = Bundle()
        args.putString("purchase_id", id)
        args.putBoolean("is_parent", false)
        args.putBoolean("is_pending", true)
        deepLinkManager.navigate("purchase_details", args)
    }

    override fun onAuthenticated() {
        // Sends the user to the login identifier screen with checkout as origin and a redirect
        // back to the cart afterwards.
        val args = Bundle()
        args.putString("login_redirection", "cart")
        args.putParcelable("login_origin", AuthOrigin.CHECKOUT)
        deepLinkManager.navigate("login_identifier", args)
    }

    override fun onProductToAddWithPromise(
        pimId: String,
        address: Address,
        offerId: String,
        quantity: Int,
        startDate: ZonedDateTime,
        promise: PromiseInfo
    ) {
        // The delivery site from the promise becomes the selected site before the item is added.
        userRepo.selectedSiteId = promise.deliverySiteId
        addToCartWithPromise(pimId, address, offerId, quantity, startDate, promise)
    }

    /**
     * A logged user passes a null cart. An anonymous user reuses the saved anonymous cart or
     * creates, saves and reloads a new one. Known limit errors are mapped to their own messages
     * and any other error to a generic one, and each failure sets the sheet state to ERROR.
     */
    private fun addToCartWithPromise(
        pimId: String,
        address: Address,
        offerId: String,
        quantity: Int,
        startDate: ZonedDateTime,
        promise: PromiseInfo
    ) {
        viewModelScope.launchApiRequest(
            coroutineName = "addToCart",
            exceptionBlock = {
                //On affiche un message d'erreur dédié
                val messageRes = when (it) {
                    is RateLimiterException -> R.string.feedback_rate_limiter_error
                    is OneItemLimitException -> R.string.feedback_one_item_limit_error
                    is MaxItemLimitException -> R.string.feedback_item_limit_error
                    else -> R.string.feedback_error
                }

                _uiState.value = _uiState.value.copy(
                    errorMessageStringId = messageRes,
                    cartBottomSheetState = ApiState.ERROR,
                )
            }
        ) {

            //On crée un panier anonyme si nécessaire
            val currentCart = if (userRepo.isUserLogged) {
                null
            } else if (cartRepo.hasAnonymousCart()) {
                cartRepo.getAnonymousCart()
            } else {
                val newAnonymousCart = cartRepo.createUserAnonymousCart()
                cartRepo.saveAnonymousCart(newAnonymousCart)
                Timber.d("Anonymous cart created => $newAnonymousCart")
                cartRepo.getAnonymousCart()
            }

            // The bottom sheet opens in LOADING before the add request, with recommendations taken
            // from feedbackProducts, so the user sees progress; if the add then fails, the sheet
            // stays open in ERROR.
            _uiState.value = _uiState.value.copy(
                showCartBottomSheet = true,
                cartBottomSheetState = ApiState.LOADING,
                recommendedPushs = getRecommendedPushs(),
            )

            cartRepo.addItemToCartWithPromise(
                pimId,
                address,
                offerId,
                quantity,
                startDate,
                promise,
                currentCart,
            )

            // IDLE is set on the main thread only after addItemToCartWithPromise returns without
            // throwing.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(cartBottomSheetState = ApiState.IDLE)
            }
        }
    }

    /**
     * Same flow as addToCartWithPromise without a delivery promise: the cart is chosen the same
     * way, the sheet opens in LOADING and ends in IDLE or ERROR.
     */
    private fun addToCart(
        pimId: String,
        offerId: String,
        quantity: Int,
        address: Address
    ) {
        viewModelScope.launchApiRequest(
            coroutineName = "addToCart",
            exceptionBlock = {
                val messageRes = when (it) {
                    is RateLimiterException -> R.string.feedback_rate_limiter_error
                    is OneItemLimitException -> R.string.feedback_one_item_limit_error
                    is MaxItemLimitException -> R.string.feedback_item_limit_error
                    else -> R.string.feedback_error
                }

                _uiState.value = _uiState.value.copy(
                    errorMessageStringId = messageRes,
                    cartBottomSheetState = ApiState.ERROR,
                )
            }
        ) {

            //On crée un panier anonyme si nécessaire
            val currentCart = if (userRepo.isUserLogged) {
                null
            } else if (!cartRepo.hasAnonymousCart()) {
                val newAnonymousCart = cartRepo.createUserAnonymousCart()
                cartRepo.saveAnonymousCart(newAnonymousCart)
                cartRepo.getAnonymousCart()

            } else {
                cartRepo.getAnonymousCart()
            }

            _uiState.value = _uiState.value.copy(
                showCartBottomSheet = true,
                cartBottomSheetState = ApiState.LOADING,
                recommendedPushs = getRecommendedPushs(),
            )

            cartRepo.addItemToCart(
                pimId,
                offerId,
                quantity,
                address,
                anonymousCart = currentCart,
            )

            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(cartBottomSheetState = ApiState.IDLE)
            }
        }
    }

    override fun onAddProductToCart(
        pimId: String,
        offerId: String,
        quantity: Int,
        address: Address,
        anonymousCart: AnonymousCart?
    ) {
        // The anonymousCart sent by the page is not passed on; addToCart picks the cart from the
        // repositories itself.
        addToCart(pimId, offerId, quantity, address)
    }

    override fun onAddLoyaltyToCart(program: String) {
        // The program is added only if it is among the user's suggested subscriptions, so it is
        // not added straight from the page request.
        checkLoyaltyProgramSuggestion(program)
    }

    override fun onPathChange(pathname: String) {
        _uiState.value = _uiState.value.copy(pathName = pathname)
    }

    override fun onOrderDone(order: Order?) {
        // Order cleanup, loyalty refresh and the review check run independently; the review check
        // counts 3 extra points for this order and opens the review request screen only when the
        // repository calls back.
        notifyOrderIsDone(order)
        refreshLoyalty()
        userRepo.checkReviewRequestWithNewPoints(
            additionalPoints = 3,
            onReviewRequest = { deepLinkManager.navigate("app_review_request") },
        )
    }

    private fun refreshLoyalty() {
        // Failures are only logged; loyalty data stays as it was.
        viewModelScope.launchApiRequest(
            coroutineName = "refreshLoyalty",
            exceptionBlock = {
                Timber.w(it, "Error while fetching loyalty programs")
            }
        ) {
            userRepo.findClubLoyalty()
        }
    }

    override fun onUpdateSiteId(siteId: String) {
        updateSiteId(siteId)
    }

    override fun onOpenCancelClubPlusPage() {
        deepLinkManager.navigate("loyalty")
    }

    override fun onBuyBackFinished(estimation: BuyBackWebview) {
        storeBuyBackEstimation(estimation)
    }

    override fun onExitBuyBack() {
        // Exiting buyback and onBack both only set shouldBack; the screen that observes the state
        // carries out the navigation.
        _uiState.value = _uiState.value.copy(shouldBack = true)
    }

    fun setCartContext() {
        _uiState.value = _uiState.value.copy(isCart = true)
    }

    override fun onBack() {
        _uiState.value = _uiState.value.copy(shouldBack = true)
    }

    /**
     * The displayable flag is ignored; every page error shows the same generic message.
     */
    override fun onErrorWithPageEvent(displayable: Boolean) {
        //On simplifie le message d'erreur qu'on retourne au client
        val errorMessageToShow = context.getString(R.string.error_happened)

        this.showError(errorMessageToShow)
    }

    // Other

    fun hideAlertDialog() {
        _uiState.value = _uiState.value.copy(
            alertDialogData = null,
        )
    }

    /**
     * true maps to LOADING and false to IDLE, in the screen-wide apiState, not in the cart sheet
     * state.
     */
    fun showLoader(show: Boolean) {
        _uiState.value = _uiState.value.copy(
            apiState = when {
                show -> ApiState.LOADING
                else -> ApiState.IDLE
            },
        )
    }

    fun goToCart() {
        // The sheet is hidden after navigating, so it is not still open when the user comes back
        // to this screen.
        deepLinkManager.navigate("cart")
        changeCartBottomSheetVisibility(false)
    }

    fun changeCartBottomSheetVisibility(
        isVisible: Boolean,
    ) {
        _uiState.value = _uiState.value.copy(
            showCartBottomSheet = isVisible,
        )
    }

    fun openProduct(id: String) {
        val args = Bundle()
        args.putString("product_id", id)
        deepLinkManager.navigate("product", args)
    }

    fun loadWebView(url: String) {
        // Does nothing when DeepLinkManager has no displayer set.
        deepLinkManager.displayer?.let { hooks ->
            deepLinkManager.open(Uri.parse(url), hooks)
        }
    }

    private fun getRecommendedPushs(): List<RecommendedPush>? {
        // Returns null when there is no feedback slot. Products become product cards and promo
        // pushes become promo cards. Content and service pushes both become link cards, with an
        // empty link when redirectUrl is null. Any other push type is dropped by mapNotNull.
        return uiState.value.feedbackProducts?.anyPushRecommendations
            ?.mapNotNull { push ->
                when (push) {
                    is RecommendedProductsSummary -> RecommendedProductUi(
                        product = push,
                        productState = CartState.IDLE,
                    )

                    is ContentPush -> RecommendedLinkUi(
                        imageUrl = push.imageUrl,
                        linkUrl = push.redirectUrl.orEmpty(),
                    )

                    is ServicePush -> RecommendedLinkUi(
                        imageUrl = push.imageUrl,
                        linkUrl = push.redirectUrl.orEmpty(),
                    )

                    is PromoCodePush -> RecommendedPromoUi(
                        imageUrl = push.imageUrl,
                        promoCode = push.code,
                    )

                    else -> null
                }
            }
    }
}
