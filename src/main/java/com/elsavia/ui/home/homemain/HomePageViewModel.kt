/*
 * Drives the home screen. One immutable HomePageUiState is held in a MutableStateFlow, and every
 * loader, tracker and navigation method reads it or replaces it through update. Calling init()
 * starts separate coroutines for the header carousel, featured content, interstitial, exclusive
 * offers, promoted categories, sponsored content, services, catalog, loyalty, favorite store and
 * tab configuration. Most of these set their section to LOADING, fetch from the shared SDK or a
 * repository, and then either pass the result to an update object on the main dispatcher or write
 * ERROR from their exceptionBlock. Because the sections finish in no fixed order, the screen must
 * handle any mix of states. Click and redirect methods send tracking events and then navigate
 * through DeepLinkManager by internal path, with Bundle arguments where needed.
 */
package com.elsavia.ui.home.homemain

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.durablife.BLGDurabLifeSupportCase
import elsavia.network.models.home.BLGHomeContentWidget
import elsavia.network.models.home.BLGHomeFilter
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.sponsored.BLGSponsoredTracking
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.StoreData
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.HeaderClickListener
import com.elsavia.core.utils.isExpired
import com.elsavia.core.utils.removeEmojis
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.BatchManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotMetadata
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.ProductPushType
import com.elsavia.data.repo.tracking.ShoppingToolType
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.GetHomeHeaderUseCase
import com.elsavia.data.usecase.SetChatbotMetadataUseCase
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.launchApiRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Also serves as the HeaderClickListener for the home header, so the purchase, loyalty and
 * DurabLife display callbacks below turn header taps into navigation. Its dependencies come from
 * Koin via inject, which resolves each one lazily on first use.
 */
class HomePageViewModel : ViewModel(), HeaderClickListener, KoinComponent {
    companion object {
        /**
         * Lives in the companion, so it is shared by every instance for the whole process. Once
         * closeAnnouncement sets it, any later view model also skips fetchHomeInterstitial until
         * the process restarts.
         */
        var isAnnouncementClosed = false
        const val EARLY_BIRDS = "early_birds"
    }

    /**
     * The repositories and _uiState are internal rather than private, so code in this module that
     * receives this view model (the update and action objects given this@HomePageViewModel) can
     * reach them.
     */
    internal val userRepo by inject<UserRepo>()
    internal val productRepo by inject<ProductRepo>()
    internal val storeRepo by inject<StoreRepo>()
    private val deepLinkManager by inject<DeepLinkManager>()
    internal val trackingRepo by inject<UserTrackingRepo>()
    private val attraqtManager by inject<AttraqtManager>()
    private val kmm by inject<BLGMobileSDK>()
    private val getHomeHeaderUseCase by inject<GetHomeHeaderUseCase>()
    private val batchManager by inject<BatchManager>()
    private val privacyManager by inject<PrivacyManager>()
    private val setCurrentPageUseCase by inject<SetCurrentPageUseCase>()
    private val setChatbotMetadataUseCase by inject<SetChatbotMetadataUseCase>()

    /**
     * The single source of truth for the screen. Every write goes through update { it.copy(...) },
     * so concurrent loaders each change only their own fields without overwriting the others.
     */
    internal val _uiState = MutableStateFlow(HomePageUiState())
    val uiState: StateFlow<HomePageUiState> = _uiState

    /**
     * Runs once when the view model is created, separately from the public init() that the screen
     * calls.
     */
    init {
        // Turns off the do-not-disturb flag before the delayed call below asks BatchManager to
        // show anything queued.
        batchManager.doNotDisturb = false
        // Uses viewModelScope, so the delayed display is cancelled if the view model is cleared
        // within the 500 ms.
        viewModelScope.launch {
            // Wait before showing pending messages
            delay(500)
            batchManager.showPendingMessage()
        }
    }

    /**
     * Can be called more than once, for example when the screen is shown again. The null checks
     * below keep tabs and recommendation lists that are already loaded instead of resetting them.
     */
    fun init() {
        // Copies the login flag and profile from userRepo synchronously, so the header can render
        // before any network call returns.
        _uiState.update {
            it.copy(
                isUserLogged = userRepo.isUserLogged,
                userAccountInfo = userRepo.profile,
            )
        }

        userRepo.fetchNotifications(userRepo.batchFetcher) { result, _ ->
            val hasUnreadNotifications = result.any { !it.isExpired() && it.isUnread }
            _uiState.update { it.copy(hasNewNotifications = hasUnreadNotifications) }
        }

        loadUserFavoriteStoreData()
        loadHeaderCarousel()
        loadHomeFeaturedContentWidget()
        fetchHomeInterstitial()
        fetchHomeExclusiveOffers()
        loadPromotedCategories()
        // Only marks the section as loading. The actual fetch is loadSeenProducts, which needs a
        // widget id and is not called from here.
        if (_uiState.value.seenProducts == null) {
            _uiState.update { it.copy(seenProductsState = ApiState.LOADING) }
        }
        if (_uiState.value.newProducts == null) {
            _uiState.update { it.copy(newProductsState = ApiState.LOADING) }
        }
        // Configuration loads only when no tab is selected yet. A repeated init() keeps the user's
        // tab and its content.
        if (_uiState.value.selectedFilter == null) {
            loadConfiguration()
        }
        loadSponsoredContent()
        loadHomeCommercialServicesWidget()
        loadCatalog()
        fetchLoyalty()
        setChatbotMetadata()
        // Runs last, after all the loaders have been launched. None of them has finished by this
        // point.
        setCurrentPageUseCase(Page.HOME)
    }

    private fun loadCatalog() {
        viewModelScope.launchApiRequest("loadCatalog") {
            val catalog = kmm.catalogRepository.getCatalog().checkResult()
            withContext(Dispatchers.Main) {
                // The catalog is kept for openCategory, which matches category slugs against it.
                CatalogUpdate(this@HomePageViewModel, catalog).run()
            }
        }
    }

    private fun fetchHomeInterstitial() {
        // Returns before any state change, so a closed announcement is never fetched again in this
        // process.
        if (isAnnouncementClosed) return
        viewModelScope.launchApiRequest("fetchHomeInterstitial", exceptionBlock = { Timber.w(it, "Failed to fetch interstitial 2") }) {
            val interstitial = kmm.homeRepository.getHomeInterstitial().checkResult()
            withContext(Dispatchers.Main) {
                InterstitialUpdate(this@HomePageViewModel, interstitial).run()
            }
        }
    }

    private fun fetchHomeExclusiveOffers() {
        // Set before launching, so the section shows as loading even before the coroutine starts.
        _uiState.update { it.copy(exclusiveOffersContentState = ApiState.LOADING) }

        viewModelScope.launchApiRequest(
            "fetchHomeInterstitial",
            exceptionBlock = {
                _uiState.update { it.copy(exclusiveOffersContentState = ApiState.ERROR) }
                Timber.w(it, "Failed to fetch interstitial 2")
            }
        ) {
            val widget = kmm.homeRepository.getHomepageExclusiveContentWidget().checkResult()
            withContext(Dispatchers.Main) {
                ExclusiveOffersUpdate(this@HomePageViewModel, widget).run()
            }
        }
    }

    private fun loadHomeFeaturedContentWidget() {
        _uiState.update { it.copy(featuredContentState = ApiState.LOADING) }
        viewModelScope.launchApiRequest(
            "loadHomeFeaturedContentWidget",
            exceptionBlock = {
                Timber.w(it, "Failed to fetch featured content widget")
                _uiState.update { it.copy(featuredContentState = ApiState.ERROR) }
            }
        ) {
            val widget = kmm.homeRepository.getHomeFeaturedContentWidget().checkResult()
            withContext(Dispatchers.Main) {
                FeaturedContentUpdate(this@HomePageViewModel, widget).run()
            }
        }
    }

    private fun loadHomeCommercialServicesWidget() {
        _uiState.update { it.copy(servicesState = ApiState.LOADING) }
        viewModelScope.launchApiRequest(
            "loadHomeCommercialServicesWidget",
            exceptionBlock = {
                Timber.w(it, "Failed to fetch services")
                _uiState.update { it.copy(servicesState = ApiState.ERROR) }
            }
        ) {
            val widget = kmm.homeRepository.getHomeCommercialServicesWidget().checkResult()
            withContext(Dispatchers.Main) {
                CommercialServicesUpdate(this@HomePageViewModel, widget).run()
            }
        }
    }

    /**
     * Leaves no loading or error state. On failure only a warning is logged, and the previous
     * loyalty values stay in place.
     */
    private fun fetchLoyalty() {
        viewModelScope.launchApiRequest(
            "fetchLoyalty",
            exceptionBlock = {
                Timber.w(it, "Error while loading loyalty")
            }
        ) {
            val loyalty = userRepo.getUserLoyalty()
            // Null when there is no loyalty or no jackpot. Both fields are written together, so
            // loyaltyAmount cannot disagree with loyalty.
            val jackpot = loyalty?.jackpot?.amount

            _uiState.update { it.copy(loyalty = loyalty, loyaltyAmount = jackpot) }
        }
    }

    /**
     * Passes no exceptionBlock, so a failure here changes no UI state.
     */
    private fun loadSponsoredContent() {
        viewModelScope.launchApiRequest("loadSponsoredContent") {
            // Returns early when sponsored content is disabled. Nothing is tracked and the state
            // keeps whatever sponsored content it had.
            if (!productRepo.isSponsoredContentEnabled()) {
                return@launchApiRequest
            }

            // Consent decides whether identifiers are sent. Without it, both customerId and
            // sessionId are null and the request is anonymous.
            val isAdsAccepted = privacyManager.isAdsAccepted()

            val sponsoredContent = (
                kmm.homeRepository.getHomeBrandsProductsAds(
                    customerId = if (isAdsAccepted) AttraqtManager.attraqtUUID else null,
                    sessionId = if (isAdsAccepted) userRepo.getEncryptedExternalId() else null,
                )
            ).checkResult()

            // Only the first sponsored item is tracked on load. Other brands are tracked later,
            // when selectBrand switches to them.
            sponsoredContent.firstOrNull()?.let {
                trackingRepo.trackPushProducts(
                    page = Page.HOME,
                    blgProducts = it.content?.products ?: listOf(),
                    pushType = ProductPushType.RETAIL_MEDIA,
                )

                trackingRepo.trackSponsoredLoading(it.kaminoTracking?.loadedUrl)
            }

            withContext(Dispatchers.Main) {
                // Uses the invoke operator, the same as calling run() on the other update objects.
                LoadSponsoredContentUpdate(this@HomePageViewModel, sponsoredContent)()
            }
        }
    }

    private fun loadConfiguration() {
        _uiState.update { it.copy(filtersState = ApiState.LOADING) }
        viewModelScope.launchApiRequest(
            "loadConfiguration",
            exceptionBlock = {
                Timber.w(it, "Error while loading configuration")
                _uiState.update { it.copy(filtersState = ApiState.ERROR) }
            }
        ) {
            val configuration = kmm.homeRepository.getHomeConfiguration().checkResult()

            withContext(Dispatchers.Main) {
                ConfigurationUpdate(configuration, this@HomePageViewModel).run()
            }
        }
    }

    /**
     * Used both by selectFilter and from within the module. It marks recommendations as loading
     * and then fetches the content of the tab's widgetId.
     */
    internal fun fetchFilterContent(homeFilter: BLGHomeFilter) {
        _uiState.update { it.copy(recommendationsState = ApiState.LOADING) }
        viewModelScope.launchApiRequest(
            "loadRecommendation",
            exceptionBlock = {
                Timber.w(it, "Error while loading filter content")
                _uiState.update { it.copy(recommendationsState = ApiState.ERROR) }
            }
        ) {
            val filterRecommendations =
                loadRecommendation(homeFilter.widgetId)

            withContext(Dispatchers.Main) {
                // The filter is passed along with the result, so the update can tell which tab the
                // content belongs to.
                FetchFilterContentUpdate(this@HomePageViewModel, filterRecommendations, homeFilter).run()
            }
        }
    }

    private fun loadUserFavoriteStoreData() {
        // Read before the launch, so the coroutine uses the shop code as it was at call time.
        val favoriteShopCode = userRepo.favoriteShopCode

        viewModelScope.launchApiRequest(
            "getFavoriteStore",
        ) {
            // Both the fetch and the state update happen inside the action, which receives the
            // shop code as-is, even when it is null.
            LoadUserFavoriteStoreDataAction(favoriteShopCode, this@HomePageViewModel)()
        }
    }

    private fun loadHeaderCarousel() {
        // Only logged-in users get a carousel request. Logged-out users go straight to IDLE.
        if (userRepo.isUserLogged) {
            _uiState.update { it.copy(headerCarouselContentState = ApiState.LOADING) }

            viewModelScope.launchApiRequest(
                "loadHeaderCarousel",
                exceptionBlock = {
                    Timber.w(it, "Error while loading header carousel")
                    _uiState.update { it.copy(headerCarouselContentState = ApiState.IDLE) }
                },
                finalBlock = {
                    _uiState.update { it.copy(headerCarouselContentState = ApiState.IDLE) }
                },
            ) {
                // Fetched through GetHomeHeaderUseCase rather than the SDK directly. Its result
                // goes to HeaderCarouselUpdate on the main dispatcher.
                val header = getHomeHeaderUseCase.fetchHeader()

                withContext(Dispatchers.Main) {
                    HeaderCarouselUpdate(this@HomePageViewModel, header).run()
                }
            }
        } else {
            _uiState.update { it.copy(headerCarouselContentState = ApiState.IDLE) }
        }
    }

    internal fun loadSeenProducts(widgetId: String) {
        _uiState.update { it.copy(seenProductsState = ApiState.LOADING) }
        viewModelScope.launchApiRequest(
            "loadSeenProducts",
            exceptionBlock = {
                Timber.w(it, "Error while loading seen products recommendations")
                _uiState.update { it.copy(seenProductsState = ApiState.ERROR) }
            }
        ) {
            val seenProducts = loadRecommendation(widgetId)

            withContext(Dispatchers.Main) {
                LoadSeenProductsUpdate(this@HomePageViewModel, seenProducts)()
            }
        }
    }

    private fun loadPromotedCategories() {
        _uiState.update { it.copy(promotedCategoriesState = ApiState.LOADING) }
        viewModelScope.launchApiRequest(
            "loadPromotedCategories",
            exceptionBlock = {
                Timber.w(it, "Error while loading promoted categories")
                _uiState.update { it.copy(promotedCategoriesState = ApiState.ERROR) }
            }
        ) {
            val promotedCategories =
                kmm.homeRepository.getHomePromotedCategoriesWidget().checkResult()

            withContext(Dispatchers.Main) {
                LoadPromotedCategoriesUpdate(this@HomePageViewModel, promotedCategories)()
            }
        }
    }

    internal fun loadNewProducts(widgetId: String) {
        _uiState.update { it.copy(newProductsState = ApiState.LOADING) }
        viewModelScope.launchApiRequest(
            "loadNewProducts",
            exceptionBlock = {
                Timber.w(it, "Error while loading new products recommendations")
                _uiState.update { it.copy(newProductsState = ApiState.ERROR) }
            }
        ) {
            val newProducts = loadRecommendation(widgetId)

            withContext(Dispatchers.Main) {
                LoadNewProductsUpdate(this@HomePageViewModel, newProducts)()
            }
        }
    }

    /**
     * Shared by the seen-products, new-products and filter-tab loaders. profileId defaults to the
     * current attraqtUUID, which is read at each call.
     */
    private suspend fun loadRecommendation(
        widgetId: String,
        profileId: String = AttraqtManager.attraqtUUID
    ): BLGHomeContentWidget {
        val recommendation = (
            kmm.homeRepository.getHomeContentByWidgetId(
                profileId = profileId,
                widgetId = widgetId
            )
        ).checkResult()

        // filterIsInstance drops recommendation entries that are not BLGProductLight, but only for
        // tracking. The full recommendation is still returned.
        val products = recommendation.recommendations.filterIsInstance<BLGProductLight>()

        // Runs on every successful fetch, so each of the three callers reports an early-bird-zone
        // event tagged with its widgetId and the response's sourceId.
        trackingRepo.trackEarlyBirdZone(
            page = Page.HOME,
            blgProducts = products,
            widgetId = widgetId,
            sourceId = recommendation.sourceId,
        )

        return recommendation
    }

    fun redirectToLogin() {
        trackingRepo.trackClickNavigation(Page.HOME, "se_connecter")

        // The login screen receives AuthOrigin.NORMAL as a Parcelable under login_origin.
        deepLinkManager.navigate(
            internalPath = "login_identifier",
            arguments = Bundle().apply { putParcelable("login_origin", AuthOrigin.NORMAL) },
        )
    }

    override fun displayPurchases() {
        deepLinkManager.navigate("purchase_list")
    }

    override fun displayPurchase(purchaseId: String, isParent: Boolean, isPending: Boolean) {
        deepLinkManager.navigate(
            internalPath = "purchase_details",
            arguments = Bundle().apply {
                putString("purchase_id", purchaseId)
                putBoolean("is_parent", isParent)
                putBoolean("is_pending", isPending)
            },
        )
    }

    /**
     * The loyalty argument is not passed on. The loyalty screen opens with no arguments.
     */
    override fun displayLoyalty(loyalty: ClubLoyalty?) {
        deepLinkManager.navigate("loyalty")
    }

    override fun displayDurabLifeSupportCase(intervention: BLGDurabLifeSupportCase) {
        val productRef = intervention.device?.reference
        val saleId = intervention.device?.saleId

        // Navigates only when the device has both a reference and a sale id. Otherwise the tap
        // does nothing.
        if (productRef != null && saleId != null) {
            deepLinkManager.navigate(
                internalPath = "durablife_device_detail",
                arguments = bundleOf(
                    "durablife_device_detail_product_reference" to productRef,
                    "durablife_device_detail_sale_id" to saleId,
                    "durablife_device_detail_support_case_id" to null,
                ),
            )
        }
    }

    override fun displayDurabLifeFollowUp(folderId: String) {
        deepLinkManager.navigate(
            internalPath = "durablife_follow_up",
            arguments = bundleOf("durablife_follow_up_folder_id" to folderId),
        )
    }

    fun redirectCarouselUrl(url: String) {
        // The encoded form goes only into the analytics screen name. openUrl receives the raw url.
        val encodedUrl = Uri.encode(url)
        trackingRepo.trackCSQScreen(
            screenCategory = "HomePage",
            screenName = "Carroussel opé $encodedUrl",
        )
        trackingShoppingTools(ShoppingToolType.CAROUSEL)
        // Keeps the default checkPdf = true, unlike the interstitial and service redirects, which
        // pass false.
        openUrl(url)
    }

    fun redirectInterstitial(url: String) {
        trackingRepo.trackCSQScreen(
            screenCategory = "HomePage",
            screenName = "Interstitiel",
        )
        openUrl(url, checkPdf = false)
    }

    fun redirectServices(url: String) {
        trackingRepo.trackCSQScreen(
            screenCategory = "HomePage",
            screenName = "Services - \"voir tous nos services\"",
        )
        trackClickNavigation("voir_tous_nos_services", "")
        openUrl(url, checkPdf = false)
    }

    fun redirectService(url: String, index: Int) {
        trackingRepo.trackCSQScreen(
            screenCategory = "HomePage",
            screenName = "Service $index",
        )
        openUrl(url, checkPdf = false)
    }

    /**
     * Every url opener in this class ends here. checkPdf is passed on unchanged to
     * DeepLinkManager.open.
     */
    fun openUrl(url: String, checkPdf: Boolean = true) {
        deepLinkManager.open(Uri.parse(url), checkPdf = checkPdf)
    }

    /**
     * Opens a category url natively on its universe screen when possible and falls back to the
     * plain url otherwise.
     */
    fun openCategory(url: String) {
        // If the catalog has not loaded yet, the method falls back to openUrl.
        val catalog = _uiState.value.catalog

        if (catalog != null) {
            if (url.contains("/c/")) {
                // Takes everything after the first "/c/". For a url ending in /c/tv-audio the slug
                // is tv-audio, but any query string would stay in the slug and fail the match.
                val slug = url.substringAfter("/c/")
                val category = catalog.categories.find { it.siteUrlPathSlug == slug }

                if (category != null) {
                    // The category's code, not its slug, is sent as the universe argument.
                    val universePathSlug = category.code
                    deepLinkManager.navigate(
                        internalPath = "universe",
                        arguments = Bundle().apply {
                            putString("universe", universePathSlug)
                        },
                    )
                    return
                }
            }
        }
        // Reached when there is no catalog, no "/c/" in the url, or no matching slug.
        openUrl(url, checkPdf = false)
    }

    fun openProduct(productId: String, isBundle: Boolean) {
        deepLinkManager.navigate(
            internalPath = if (isBundle) "bundle" else "product",
            arguments = Bundle().apply {
                putString("product_id", productId)
            },
        )
    }

    fun trackSponsoredVideoStateChange(
        tracking: BLGSponsoredTracking?,
        isPlaying: Boolean,
        progress: Int,
    ) {
        trackingRepo.trackSponsoredVideoStateChange(
            clickUrl = tracking?.clickedUrl,
            isPlaying = isPlaying,
            progress = progress,
        )
    }

    fun trackSponsoredVideoSound(
        tracking: BLGSponsoredTracking?,
        isMute: Boolean,
    ) {
        trackingRepo.trackSponsoredVideoSound(tracking?.clickedUrl, isMute)
    }

    fun trackSponsoredVideoVisibility(
        content: BLGSponsoredTracking?,
        isVisible: Boolean,
        progress: Int,
        resumeTime: Long,
    ) {
        // A null tracking object sends no event and leaves the resume time unchanged.
        content?.let {
            trackingRepo.trackSponsoredVideoVisibility(
                urlTrackingVideo = it.videoPlayedUrl,
                isVisible = isVisible,
                progress = progress,
            )

            // The position is stored only when the video leaves view, so videoResumeTime holds the
            // last point at which it was hidden.
            if (!isVisible) {
                _uiState.update { it.copy(videoResumeTime = resumeTime) }
            }
        }
    }

    fun trackSponsoredVideoStep(
        content: BLGSponsoredTracking?,
        step: Int,
    ) {
        content?.let {
            trackingRepo.trackSponsoredVideoStep(it.videoPlayedUrl, step)
            // Records the last step reported, which selectBrand resets to 0 when the brand
            // changes.
            _uiState.update {
                it.copy(
                    trackedVideoStep = step,
                )
            }
        }
    }

    fun trackSponsoredContentView(
        tracking: BLGSponsoredTracking?,
        isVideo: Boolean,
    ) {
        trackingRepo.trackSponsoredContentView(
            urlView = tracking?.viewedUrl,
            urlTrackingVideo = tracking?.videoPlayedUrl,
            isVideo = isVideo,
        )
    }

    /**
     * Checked repeatedly while sponsored content is on screen, with progress measured from
     * visibilityStartTime. A start time of 0L means timing has not started, and nothing is sent.
     */
    fun trackSponsoredContentViewProgress(
        tracking: BLGSponsoredTracking?,
    ) {
        if (_uiState.value.visibilityStartTime != 0L) {
            val elapsedTime = System.currentTimeMillis() - _uiState.value.visibilityStartTime
            // Integer division: 1200 ms gives 1 second, 1700 ms gives 1 and 2300 ms gives 2.
            val seconds = (elapsedTime / 1000).toInt()

            // Refresh time elapsed before first second => Track first second
            if (seconds == 1 && elapsedTime < 1500L) {
                trackingRepo.trackSponsoredContentViewProgress(
                    urlTrackingPview = tracking?.viewDurationUrl,
                    progress = 1,
                )

                return
            }

            // At 2000–2999 ms, progress 2 is sent and hasVisibilityBeenTracked is set. Callers can
            // read that flag through hasVisibilityBeenTracked().
            if (seconds == 2) {
                trackingRepo.trackSponsoredContentViewProgress(
                    urlTrackingPview = tracking?.viewDurationUrl,
                    progress = 2,
                )

                _uiState.update { it.copy(hasVisibilityBeenTracked = true) }
            }
        }
    }

    /**
     * Lets the screen mark visibility as already tracked without going through the timing check.
     */
    fun setSponsoredContentVisibilityTracked() {
        _uiState.update { it.copy(hasVisibilityBeenTracked = true) }
    }

    /**
     * Sends the view event and starts the timer that trackSponsoredContentViewProgress measures
     * from.
     */
    fun trackInitialVisibility(tracking: BLGSponsoredTracking?, isVideo: Boolean) {
        trackSponsoredContentView(tracking, isVideo)
        _uiState.update { it.copy(visibilityStartTime = System.currentTimeMillis()) }
    }

    fun trackSponsoredNavigation(
        tracking: BLGSponsoredTracking?,
        isRight: Boolean,
    ) {
        trackingRepo.trackSponsoredNavigation(tracking?.clickedUrl, isRight)
    }

    fun trackSponsoredRedirection(
        tracking: BLGSponsoredTracking?,
    ) {
        trackingRepo.trackSponsoredRedirection(tracking?.clickedUrl)
    }

    fun trackSponsoredProductRedirect(
        tracking: BLGSponsoredTracking?,
        productId: String,
    ) {
        trackingRepo.trackSponsoredProductRedirect(tracking?.clickedUrl, productId)
    }

    fun trackingShoppingTools(type: ShoppingToolType) {
        trackingRepo.updateShoppingToolRoute(type)
    }

    fun trackProductRecoClick(product: BLGProductLight, pushType: ProductPushType, widgetId: String?, sourceId: String?) {
        // A missing sourceId becomes "". widgetId stays nullable for Attraqt but becomes "" for
        // the push-product event.
        attraqtManager.sendTrackRecommendationCliked(product.elsaviaProductId, sourceId ?: "", widgetId)

        trackingRepo.trackPushProduct(
            page = Page.HOME,
            blgProduct = product,
            pushType = pushType,
            widgetId = widgetId ?: "",
            recommendationId = sourceId ?: ""
        )
    }

    fun trackScreenHome() {
        trackingRepo.trackScreenView(Page.HOME)
        trackingRepo.trackCSQScreen(screenCategory = "HomePage", screenName = "HomePage")
    }
    fun trackScreenSearch() {
        trackingRepo.trackScreenView(Page.SEARCH)
        trackingRepo.trackCSQScreen(screenCategory = "Search", screenName = "Ecran recherche")
    }

    fun redirectToAccount() {
        trackingRepo.trackClickNavigation(Page.HOME, "mon_compte")
        deepLinkManager.navigate(internalPath = "account")
    }

    /**
     * Sets the process-wide flag first, so later init() calls skip the interstitial, then clears
     * the announcement on screen.
     */
    fun closeAnnouncement() {
        isAnnouncementClosed = true
        _uiState.update { it.copy(announcement = null) }
    }

    fun selectFilter(index: Int) {
        // Resolves the tab from the loaded configuration. With no configuration yet, filter is
        // null, and the index is still stored.
        val filter = _uiState.value.configuration?.tabs?.get(index)
        _uiState.update {
            it.copy(
                selectedFilterIndex = index,
                selectedFilter = filter,
            )
        }

        if (filter != null) {
            // Emojis are removed and the title is trimmed before it is used as the analytics
            // category and in the "Flap …" screen name.
            val tabName = filter.title.removeEmojis().trim()
            trackingRepo.trackClickNavigation(source = Page.HOME, clickName = "filtres", category = tabName)
            trackingRepo.trackCSQScreen(screenCategory = "HomePage", screenName = "Flap $tabName")

            // Content is fetched only for a resolved tab. The previous recommendations stay until
            // FetchFilterContentUpdate replaces them.
            fetchFilterContent(filter)
        }
    }

    fun trackClickNavigation(clickName: String, category: String, action: String? = null) {
        trackingRepo.trackClickNavigation(
            source = Page.HOME,
            clickName = clickName,
            category = category,
            action = action,
        )
    }

    fun goToSearch() {
        deepLinkManager.navigate(internalPath = "search")
    }

    fun updateStatusLoaderInterstitial(status: Boolean) {
        _uiState.update { it.copy(redirectionLoading = status) }
    }

    private fun setChatbotMetadata() {
        setChatbotMetadataUseCase(
            ChatbotMetadata(
                metadata = ChatbotAssistantMetadata(null, null, null, null),
                pimIds = emptyList(),
                currentPageType = ChatbotCurrentPageType.HOME_PAGE,
                assistantType = ChatbotAssistantType.IA_CONV,
            )
        )
    }

    @Suppress("UnsafeCallOnNullableType")
    fun showStorePicker(show: Boolean) {
        _uiState.update { it.copy(showStorePicker = show) }
    }

    @Suppress("UnsafeCallOnNullableType")
    fun selectStore(store: StoreData) {
        // The picker closes and the store is shown at once. The coroutine below sets the same
        // store as favorite.
        _uiState.update { it.copy(showStorePicker = false, selectedStore = store) }

        viewModelScope.launchApiRequest(
            "setStoreFavorite",
            exceptionBlock = { Timber.w(it, "Error while setting favorite store") },
        ) {
            // The favorite store is set through SelectStoreAction.
            SelectStoreAction(store, this@HomePageViewModel)()
        }
    }

    fun redirectStore(store: StoreData) {
        // The store screen is keyed by the store's siteId.
        deepLinkManager.navigate(internalPath = "store", arguments = Bundle().apply { putString("store_id", store.store.siteId) })
    }

    /**
     * Closing always clears the price type. Opening with no priceType also leaves dialogPriceType
     * null.
     */
    fun showPriceTypeDialog(show: Boolean, priceType: PriceType? = null) {
        if (show) {
            _uiState.update { it.copy(dialogPriceType = priceType) }
        } else {
            _uiState.update { it.copy(dialogPriceType = null) }
        }
    }

    /**
     * Switches the retail-media masthead to another brand tab and restarts all of its tracking.
     */
    fun selectBrand(brandName: String, index: Int) {
        trackingRepo.trackClickNavigation(source = Page.HOME, clickName = "clic_tab", category = brandName)
        trackingRepo.trackCSQScreen(screenCategory = "HomePage", screenName = "Flap marque retail media $brandName")
        // getOrNull keeps an out-of-range index safe to use: the push event then sends an empty
        // product list and the loading event a null url.
        val sponsoredContentRetailedMedia = _uiState.value.sponsoredMastHeadContent.getOrNull(index)
        trackingRepo.trackPushProducts(
            page = Page.HOME,
            blgProducts = sponsoredContentRetailedMedia?.content?.products ?: listOf(),
            pushType = ProductPushType.RETAIL_MEDIA,
        )
        trackingRepo.trackSponsoredLoading(sponsoredContentRetailedMedia?.kaminoTracking?.loadedUrl)

        // Resets the video step, resume time and visibility flag, so the new brand's video and
        // view progress are tracked from zero.
        _uiState.update {
            it.copy(
                hasVisibilityBeenTracked = false,
                selectedBrandIndex = index,
                trackedVideoStep = 0,
                videoResumeTime = 0L,
                visibilityStartTime = System.currentTimeMillis(),
            )
        }
        // Treats the content as a video when it has a foregroundVideo. trackInitialVisibility then
        // sends the view event and sets visibilityStartTime to the current time.
        trackInitialVisibility(tracking = sponsoredContentRetailedMedia?.kaminoTracking, isVideo = sponsoredContentRetailedMedia?.content?.foregroundVideo != null)
    }
    /**
     * Reads the flag set by trackSponsoredContentViewProgress or
     * setSponsoredContentVisibilityTracked and cleared by selectBrand.
     */
    fun hasVisibilityBeenTracked(): Boolean {
        return _uiState.value.hasVisibilityBeenTracked
    }
    /**
     * Sends the click event first, then opens the DurabLife welcome screen.
     */
    fun redirectAssistant() {
        trackingRepo.trackClickNavigation(Page.HOME, "decouvrir_durablife")
        deepLinkManager.navigate("durablife_welcome")
    }
}
