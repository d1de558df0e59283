/*
 * Backs a product detail screen. A single `MutableStateFlow` of `ProductSheetUiState` holds all
 * screen state, and each method reads it and replaces it with a `copy`. `init` stores the
 * navigation arguments and starts the location, anonymous cart and product loads; once a product
 * is set, `loadAdditionalData` starts the promise, review, recommendation, payment, bundle and
 * comparator requests. `addItemToCart` can stop at an installation, insurance or appleCarePlus
 * step by storing a forced-display object that holds a `pendingAddToCart` callback; the matching
 * close or select method marks it skipped and runs the callback, which re-enters the add.
 * Background work runs through `launchApiRequest` on `viewModelScope`, and most results are
 * written back inside `withContext(Dispatchers.Main)`.
 */
package com.elsavia.ui.article.productsheet

import android.location.Location
import com.elsavia.core.ui.views.showConsentMaxDialog
import com.elsavia.core.utils.getPromiseData
import com.elsavia.data.models.cart.CartItemsCount
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.product.payment.PaymentSimulationInstallment
import com.elsavia.data.models.user.rcu.UserAccountInfo
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.repo.product.CatalogRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.data.repo.product.ReviewRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.repo.wishlist.WishlistRepo
import com.elsavia.data.usecase.CollectAppEventUseCase
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.usecase.InStoreUseCase
import com.elsavia.data.usecase.SetChatbotMetadataUseCase
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.UUID
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.media.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.asProductShortRef
import com.elsavia.data.utils.launchComputationRequest
import kotlinx.coroutines.flow.update
import com.elsavia.data.models.catalog.Promise
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import com.elsavia.data.models.bff.Amount
import android.net.Uri
import android.os.Bundle
import com.elsavia.core.R
import com.elsavia.core.utils.refAndRefurb
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.product.comparator.ProductSheetComparison
import com.elsavia.data.models.product.reco.AnyPushRecommendations
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.webviewUrl
import org.json.JSONArray
import org.json.JSONObject
import androidx.core.os.bundleOf
import com.elsavia.core.models.CartState
import com.elsavia.core.models.RecommendedLinkUi
import com.elsavia.core.models.RecommendedProductUi
import com.elsavia.core.models.RecommendedPromoUi
import com.elsavia.core.models.RecommendedPush
import com.elsavia.core.nav.PromiseWebviewBehavior
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.models.product.reco.ContentPush
import com.elsavia.data.models.product.reco.PromoCodePush
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.data.models.product.reco.ServicePush
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.core.utils.isBundle
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.user.rcu.isFromFrance
import com.elsavia.data.tracking.AlgoliaEventObjectData
import kotlin.math.roundToInt
import androidx.annotation.VisibleForTesting
import com.elsavia.data.models.cart.CartError
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.json.Address
import com.elsavia.data.network.bff.BFFException
import com.elsavia.data.utils.MaxItemLimitException
import com.elsavia.data.utils.OneItemLimitException
import com.elsavia.data.utils.RateLimiterException
import kotlinx.coroutines.Job
import org.threeten.bp.ZonedDateTime
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.Service
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import com.elsavia.core.ui.compose.WishlistToastContent
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.InstallationServiceDialogChoice
import com.elsavia.data.models.catalog.ServiceCategory
import com.elsavia.data.models.catalog.WarrantyServiceCategory
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.data.models.catalog.promotions
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.data.models.wishlist.Wishlist
import com.elsavia.data.repo.tracking.ProductPushType
import com.elsavia.core.utils.isEmailValid
import com.elsavia.data.models.graphql.type.AdvantagePromiseType
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotMetadata
import elsavia.network.models.contact.BLGInputSubscribeProductRestockAlert
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.events.AppEvent
import kotlinx.coroutines.flow.asStateFlow


/**
 * Dependencies come from Koin through `by inject()`, which resolves each one lazily on first
 * access; `chatRuleId` reads `chatManager` during construction, so that one resolves when the
 * ViewModel is created.
 */
class ProductSheetViewModel : ViewModel(), KoinComponent {

    private val context: Context by inject()
    private val productRepo: ProductRepo by inject()
    private val inStoreUseCase: InStoreUseCase by inject()
    private val reviewRepo: ReviewRepo by inject()
    private val collectAppEventUseCase: CollectAppEventUseCase by inject()
    private val userRepo: UserRepo by inject()
    private val recosRepo: RecommendationsRepo by inject()
    private val catalogRepo: CatalogRepo by inject()
    private val geolocation: GetUserPositionUseCase by inject()
    private val cartRepo: CartRepo by inject()
    private val storeRepo: StoreRepo by inject()
    private val deeplinkManager: DeepLinkManager by inject()
    private val wishlistRepo: WishlistRepo by inject()
    private val infinityRepo: InfinityRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val chatManager: ChatManager by inject()
    private val attraqtManager: AttraqtManager by inject()
    private val countryUtils: CountryUtils by inject()
    private val kmm: BLGMobileSDK by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()
    private val setChatbotMetadataUseCase: SetChatbotMetadataUseCase by inject()

    private val chatRuleId: UUID = chatManager.productRuleId

    /**
     * Kept `internal` so helpers that receive the ViewModel as a parameter, such as
     * `showCartSheetLoading`, can write it; `uiState` is the read-only view the screen collects.
     * Writes through `value = copy(...)` replace the whole snapshot, whereas `update { }`
     * reapplies its lambda to the latest value.
     */
    internal val _uiState = MutableStateFlow(ProductSheetUiState())
    val uiState: StateFlow<ProductSheetUiState> = _uiState

    /**
     * The caller passes documentation texts and saved-state flags that are copied straight into
     * state; the calls after the state write depend on it, since `loadProduct` reads `productId`,
     * `offerId` and `siteId` from the state rather than from the parameters.
     */
    fun init(
        activity: FragmentActivity,
        mode: ProductSheetMode?,
        productId: String?,
        offerId: String?,
        algoliaQueryId: String?,
        searchQuery: String?,
        isTopProduct: Boolean,
        algoliaIndexName: String?,
        siteId: String?,
        productFiche: String,
        productEuFiche: String,
        productNotice: String,
        marketPlaceWarrantyDescription: String,
        showAlertFromSavedState: Boolean,
        refreshBuyBackFromSavedState: Boolean,
    ) {
        // Product view tracking is sent before anything else and only when a product id was given.
        productId?.let { attraqtManager.sendTrackViewProduct(it) }
        // `refreshBuyBackOnResume` comes from saved state and is later consumed once by
        // `refreshBuyBack`; `profile` is the user profile as known at this moment.
        _uiState.value = _uiState.value.copy(
            mode = mode,
            productId = productId,
            offerId = offerId,
            algoliaQueryId = algoliaQueryId,
            algoliaIndexName = algoliaIndexName,
            searchQuery = searchQuery,
            isTopProduct = isTopProduct,
            siteId = siteId,
            privateCopyUrl = context.getString(com.elsavia.core.R.string.private_copy_url),
            productEuFicheText = productEuFiche,
            productFicheText = productFiche,
            productNoticeText = productNotice,
            marketPlaceWarrantyDescription = marketPlaceWarrantyDescription,
            refreshBuyBackOnResume = refreshBuyBackFromSavedState,
            profile = userRepo.profile,
            showAlertFromSavedState = showAlertFromSavedState,
        )
        // Started before `loadProduct`, so when the location resolves first the product is still
        // null and no promise reload happens from here.
        getUserLocation()
        setUpAnonymousCart()
        // At this point `leadPromiseData` is whatever the state already holds, so the flag is
        // computed again in `showLeadPromise` once a promise arrives.
        getClubRediscover()
        loadProduct()
        // Runs on every `init`, so each opened sheet advances the shared view counter by one.
        displayPrividexConsentDialog(activity)
    }

    // Counts viewed products; the consent dialog is only offered on the second one, to a logged-in user.
    private fun displayPrividexConsentDialog(activity: FragmentActivity) {
        // The counter lives on `productRepo`, not on this ViewModel, so it grows for as long as
        // that repo instance lives. Because the check is `== 2`, the third and later views never
        // match again.
        productRepo.productsSeen++
        if (productRepo.productsSeen == 2) {
            // With no profile nothing is launched; a failure inside the dialog only logs a
            // warning.
            userRepo.profile?.let {
                viewModelScope.launchApiRequest(
                    "displayPrividexConsentDialog",
                    { Timber.w("Error while displaying Prividex consent dialog") },
                ) {
                    displayPrividexConsentIfNeeded(activity, it)
                }
            }
        }
    }



    /**
     * With a `productId` argument the stored id is replaced first, which lets the same ViewModel
     * load another product; `scrollPosition` is passed through to `shouldScrollPosition` when the
     * load succeeds.
     */
    fun loadProduct(productId: String? = null, scrollPosition: Int? = null) {

        if (productId != null) {
            _uiState.value = _uiState.value.copy(productId = productId)
        }
        val uis = _uiState.value
        val offerId = uis.offerId
        // A site id given by navigation wins; otherwise the nearest store's code is used, and the
        // value can be null when neither exists.
        val siteId = uis.siteId ?: inStoreUseCase.nearestStore?.store?.code
        val requestProductId = uis.productId
        // Without any product id the method returns without touching `apiState` or starting a
        // request.
        if (requestProductId != null) {
            Timber.w("load product id $requestProductId")
            // The product is added to the user's history before the request, so it is recorded
            // even if loading fails.
            _uiState.value = uis.copy(apiState = ApiState.LOADING)
            userRepo.addProductToHistory(requestProductId)
            viewModelScope.launchApiRequest(
                "loadProduct",
                {
                    // The error state is built from the snapshot `uis` taken before the request
                    // started.
                    _uiState.value = uis.copy(apiState = ApiState.ERROR)
                }) {
                // A null flag compares unequal to `true`, so an unknown subscription setting
                // counts as unavailable.
                val isSubscriptionAvailable = infinityRepo.mobileSubscriptionEnabled == true
                val product = productRepo.getProduct(requestProductId, offerId, siteId)
                product?.price?.current?.format()
                val profile = userRepo.profile
                // Without a profile a fixed placeholder code is used for the wishlist lookup; any
                // non-null wishlist item marks the product as favorite.
                val storeCode = profile?.contactId ?: "anonimous_client"
                val productItem = product?.id?.let { wishlistRepo.getProduct(it, storeCode) }
                product?.let {
                    trackingRepo.sendAppsFlyerViewProduct(it)
                    trackingRepo.trackBatchProduct("visited_item", it, it.leadOffer)
                    // The offer matching the requested offer id becomes the lead offer, the rest stay as other offers
                    val offers = mutableListOf<MerchantOffer>().apply {
                        add(it.leadOffer)
                        addAll(it.otherOffers)
                    }
                    // Worked example: offers [A(lead), B, C] with `offerId` B give lead B and
                    // `otherOffers` [A, C]; with a null or unknown `offerId` the lead stays A and
                    // `otherOffers` become [B, C]. The product object itself is changed.
                    val leadOffer = offers.find { it.offerId == offerId } ?: it.leadOffer
                    it.leadOffer = leadOffer
                    offers.remove(it.leadOffer)
                    it.otherOffers = offers

                }
                // A buy-back estimation is fetched only for eligible products; otherwise it stays
                // null.
                val estimation =
                    if (productRepo.isProductEligibleToBuyBack(product)) productRepo.getBuyBackEstimation() else null

                val medias = MediaItem.getMediasFromProduct(product)

                // State writes and the tracking that reads them run on the main thread, in that
                // order.
                withContext(Dispatchers.Main) {
                    val availability = product?.availability
                    // The new state is a copy of `uis`, the snapshot read before the request, with
                    // `apiState` back to IDLE.
                    _uiState.value = uis.copy(
                        product = product,
                        page = product?.let { Page.Product(it) },
                        medias = medias,
                        apiState = ApiState.IDLE,
                        shouldScrollPosition = scrollPosition,
                        isProductFavorite = productItem != null,
                        availability = availability,
                        isSubscriptionAvailable = isSubscriptionAvailable,
                        buyBackEstimation = estimation,
                        canSubscribeRestockAlert = product?.availability?.canSubscribeRestockAlert == true
                    )
                    // Must follow the state write, since it reads `page` and `product` from the
                    // state just set.
                    sendEventsAfterLoadProduct()
                }
                // Both calls read from the state after the write; when the product is null, `page`
                // is null as well.
                setChatbotMetadata()
                setCurrentPageUseCase(_uiState.value.page)
            }
        }

    }


    /**
     * Runs only for a buy-back-eligible product whose `refreshBuyBackOnResume` flag is set, and
     * clears that flag before launching, so repeated calls start the request once.
     */
    fun refreshBuyBack() {
        val product = _uiState.value.product

        val buyBackEligible = productRepo.isProductEligibleToBuyBack(product)
        val refreshOnResume = _uiState.value.refreshBuyBackOnResume
        if (!buyBackEligible || !refreshOnResume) return
        val onResumeHandled = false
        _uiState.value =
            _uiState.value.copy(
                refreshBuyBackOnResume = onResumeHandled
            )

        viewModelScope.launchApiRequest(
            "refreshBuyBack",
            {
                Timber.e("refreshBuyBack error, e")
            }) {

            // Read inside the coroutine so the later `!=` (an `equals` check) compares with the
            // estimation held just before the refresh.
            val previous = _uiState.value.buyBackEstimation
            // When the refresh returns nothing, read the stored estimation again after 1 s, then after 2 s more
            val resault = productRepo.refreshBuyBackEstimation() ?: run {
                delay(1000)
                productRepo.getBuyBackEstimation() ?: run {
                    delay(2000)
                    productRepo.getBuyBackEstimation()
                }
            }
            // The result is stored even when all three reads returned null, which clears the
            // estimation; the screen view is tracked again only when the value changed, for
            // example from null to an estimation.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(buyBackEstimation = resault)
                if (resault != previous) {
                    _uiState.value.page?.let {
                        trackingRepo.trackScreenView(it)
                    }
                }
            }

        }

    }


    /**
     * Nothing is tracked while no page is set, which is the case until a product has loaded.
     */
    fun trackScreenView(errorStatus: Boolean = false) {
        val page = _uiState.value.page
        if (page != null) {
            trackingRepo.trackScreenView(page, errorStatus = errorStatus)
        }
    }


    /**
     * Sends the screen view, product, product-list and search-result events for the product just
     * loaded; the search query defaults to an empty string and the result count is always 1.
     */
    internal fun sendEventsAfterLoadProduct() {
        val state = _uiState.value

        val page = state.page
        val product = state.product
        val searchQuery = state.searchQuery ?: ""
        val isTopProduct = state.isTopProduct
        // Returns without tracking when the load produced no product, because `page` is derived
        // from the product.
        if (page == null || product == null) return
        trackingRepo.trackScreenView(page)
        trackingRepo.trackProduct(
            page = page,
            product = product,
            productAlerting = product.availability?.canSubscribeRestockAlert == true
        )
        trackingRepo.trackPrividexProduct(product)
        // `resultType` depends only on `isTopProduct`: true gives "top_produits", false gives
        // "produits_suggeres".
        trackingRepo.trackSearchResult(
            query = searchQuery,
            results = 1,
            page = page,
            resultType = if (isTopProduct) "top_produits" else "produits_suggeres"
        )
    }




    /**
     * Resolves the user's position and stores it through `geolocation`, where `loadPromises` reads
     * `lastUserLocation` and `lastLocationAdress`.
     */
    private fun getUserLocation() {
        viewModelScope.launchComputationRequest(
            coroutineName = "getUserLocationProductSheet",
        ) {
            geolocation.getUserLocation(context, inStoreUseCase)
            // Read after the location is resolved; products that are not ElsaviaProduct are
            // skipped.
            val product = _uiState.value.product
            // `loadPromises` launches its own coroutine, so this main-thread block only starts it.
            withContext(Dispatchers.Main) {
                // Promises depend on the user's position, refresh them once it is known
                (product as? ElsaviaProduct)?.let { loadPromises(it) }
            }
        }
    }

    /**
     * Meant to run once a product is in state; it starts independent requests that each write
     * their own part of the state when they finish.
     */
    fun loadAdditionalData() {
        val uiState = _uiState.value
        // Nothing loads when no product is set. The cast below throws if the product is not a
        // ElsaviaProduct; after it, loadedProduct is used as one.
        uiState.product?.let { loadedProduct ->
            (loadedProduct as ElsaviaProduct)

            // The lead offer's price at this moment is passed to the payment simulation, so an
            // offer chosen through `offerId` in `loadProduct` is the one simulated.
            loadPromises(loadedProduct)
            loadReviews(loadedProduct.pimId)
            loadUserFavoriteStore()
            loadRecommendation(loadedProduct)
            loadPaymentSimulation(loadedProduct.leadOffer.offerId, loadedProduct.leadOffer.price.current)

            // Bundles, the comparator list and the sheet comparator are loaded only in CLASSIC
            // mode.
            if (uiState.mode == ProductSheetMode.CLASSIC) {
                //bundles are only loaded when the product is known to have some
                if (loadedProduct.bundlesNumber != null && loadedProduct.bundlesNumber != 0) {
                    // A product with a non-zero `bundlesNumber` loads its bundles and never the
                    // comparator list; one with null or 0 loads the comparator list instead.
                    loadBundles(loadedProduct.skuId)
                } else {
                    getComparatorList()
                }

                // Independent of the bundle branch; without a `comparatorSheetWidgetId` no
                // comparator request is made.
                loadedProduct.comparatorSheetWidgetId?.let {
                    loadSheetComparator(
                        pimId = loadedProduct.pimId.asProductShortRef(),
                        widgetId = it
                    )
                }
            }
            // Called last; it does nothing unless the product is eligible and the resume flag is
            // still set.
            refreshBuyBack()
        }
    }

    /**
     * A failure is only logged and `productBundles` keeps its previous value.
     */
    fun loadBundles(skuId: String) {
        viewModelScope.launchApiRequest(
            coroutineName = "loadBundles",
            exceptionBlock = {
                Timber.e("error loading bundles for $skuId")
            }
        ) {
            val result = productRepo.getBundles(skuId)
            withContext(Dispatchers.Main) {
                // `update` reapplies the copy to the latest value, so fields written by other
                // coroutines in the meantime are kept.
                _uiState.update { it.copy(productBundles = result) }
            }
        }
    }

    /**
     * True when no entry in `otherOffers` has an `isRefurbished` other than `true`; null counts as
     * not refurbished and the lead offer is not checked. Example: [true, null] gives false, and an
     * empty list gives true.
     */
    fun isAllOffersRefurbished(product: Product): Boolean {
        return !product.otherOffers.map { offer ->
            offer.isRefurbished == true
        }.contains(false)
    }

    /**
     * A null id starts no request; a failure is logged and the previous overview stays.
     */
    private fun loadReviews(productId: String?) {
        productId?.let {
            viewModelScope.launchApiRequest(
                "fetchReviews",
                exceptionBlock = { Timber.e("Unable to load product reviews for productId $productId") }
            ) {
                val reviewsOverview = reviewRepo.getReviewsOverview(productId)
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(productReviewsOverview = reviewsOverview)
                    }
                }
            }
        }
    }


    /**
     * Requests the lead offer's delivery promise first and shows it, then, in CLASSIC mode only,
     * the promises of the other web-buyable offers. Offers are read from the product when the
     * method is called.
     */
    private fun loadPromises(product: ElsaviaProduct) {
        val leadOffer = product.leadOffer
        val otherOffers = product.otherOffers
        viewModelScope.launchApiRequest("loadPromises", exceptionBlock = {
            Timber.e(it, "loadPromises error loading promise")
        }) {
            val profile = userRepo.profile
            // The default address's zip code and the favorite store code come from the profile, so
            // both are null for a user without a profile.
            val dropRegionCode = profile?.defaultAddress()?.zipCode
            val favoriteStoreCode = profile?.favoriteStore()
            val lastZipCode = userRepo.lastZipCode
            val userPosition = geolocation.lastUserLocation
            val lastLocationAddress = geolocation.lastLocationAdress
            val slotPostalCode = lastLocationAddress?.postalCode
            // Only a lead offer that can be bought on the web gets a request; otherwise, or when
            // the request returns null, an unavailable promise for that offer and price is used.
            val offerPromise: Promise = if (leadOffer.buyability.web) {
                productRepo.getPromise(
                    offerId = leadOffer.offerId,
                    offerPrice = leadOffer.price.current,
                    favoriteAddressPostalCode = dropRegionCode,
                    favoriteSiteId = favoriteStoreCode,
                    lastEnteredPostalCode = lastZipCode,
                    location = userPosition,
                    inStoreSiteId = null,
                    countryCode = countryUtils.getPostalAndCountryCode(
                        isUserLogged = userRepo.isUserLogged,
                        favoriteStoreId = userRepo.favoriteShopCode,
                        lastLocationAdress = geolocation.lastLocationAdress,
                        favoriteStorePostalCode = _uiState.value.favoriteStore?.postalCode,
                        lastZipCode = userRepo.lastZipCode,
                        userDefaultAddress = userRepo.profile?.defaultAddress(),
                    ).second,
                    locationPostalCode = slotPostalCode,
                    userContext = userRepo.getUserContext(),
                ) ?: Promise.unavailable(
                    leadOffer.offerId,
                    leadOffer.price.current
                )
            } else {
                Promise.unavailable(leadOffer.offerId, leadOffer.price.current)
            }
            withContext(Dispatchers.Main) {
                // Shown before the marketplace requests start, so the lead promise appears without
                // waiting for them.
                showLeadPromise(
                    promise = offerPromise,
                    leadOffer = leadOffer,
                    product = product
                )
            }
            // Outside CLASSIC mode `marketPlacePromises` keeps its previous value.
            if (_uiState.value.mode != ProductSheetMode.CLASSIC) return@launchApiRequest
            // Only marketplace offers that can be bought online get a promise request
            val marketplacePromises = otherOffers
                .filter { it.buyability.web }
                .map {
                    coroutineScope {
                        async {
                            // Unlike the lead request, this one passes no country code, location
                            // postal code or in-store site id.
                            marketPlacePromise(
                                offer = it,
                                dropRegionCode = dropRegionCode,
                                favoriteStoreCode = favoriteStoreCode,
                                lastZipCode = lastZipCode,
                                userPosition = userPosition
                            )
                        }
                    }
                }
            // Null promises are dropped, so the list can be shorter than the offers; the remaining
            // ones keep the order of the filtered offers.
            val promises = marketplacePromises.awaitAll().filterNotNull()
            withContext(Dispatchers.Main) {
                updatePromises(promises)
            }
        }
    }



    /**
     * The feature flag must be exactly `true`; null or false only logs a debug line.
     */
    private fun loadPaymentSimulation(offerId: String, amount: Amount) {
        if (productRepo.isPaymentSimulationEnabledForAndroid == true)
            viewModelScope.launchApiRequest(coroutineName = "loadPaymentSimulation", exceptionBlock = {
                Timber.e(it, "Error: loading payment simulation")
            }) {
                // The two simulations are requested one after the other; the result for
                // `nbMonthsLeft = 2` is stored as `paymentPay3x` and the one for 3 as
                // `paymentPay4x`.
                val paymentSimulationXtimes = productRepo.getPaymentSimulation(offerId = offerId, amount = amount, nbMonthsLeft = 2)
                val paymentSimulationXTTC = productRepo.getPaymentSimulation(offerId = offerId, amount = amount, nbMonthsLeft = 3)
                withContext(Dispatchers.Main) {
                    updatePaymentSimulation(
                        paymentSimulationXTimes =paymentSimulationXtimes,
                        paymentSimulationXTTC = paymentSimulationXTTC
                    )
                }
            }
        else
            Timber.d("Payment simulation is disabled for Android")
    }

    /**
     * Without a recommendations block nothing happens, and a request starts only when at least one
     * of the feedback, zone 1 or restock-alert ids is set.
     */
    private fun loadRecommendation(product: ElsaviaProduct) {
        val recommendations = product.recommendations ?: return
        if (recommendations.feedbackWidgetId != null || recommendations.zone1WidgetId != null || recommendations.restockAlertSubscribing != null) {
            viewModelScope.launchApiRequest(coroutineName = "loadRecos", exceptionBlock = {
                Timber.e("Cannot load recommendation for product ${product.pimId}")
            }) {
                // `bundleWidgetId` is sent only when `canAdditionalBundle` is exactly `true`.
                val reco = recosRepo.findRecommendation(
                    productId = product.id,
                    feedbackWidgetId = recommendations.feedbackWidgetId,
                    zone1WidgetId = recommendations.zone1WidgetId,
                    bundleWidgetId = if (productRepo.canAdditionalBundle == true) recommendations.bundleWidgetId else null
                )
                // Promises are checked only for the product pushes of the feedback slot; the
                // result maps offer id to buyable.
                val feedbackPromises = loadFeedbackPromises(reco.feedbackEMarketingSlot?.anyPushRecommendations)
                // The early-bird zone is tracked only when both a page and zone 1 slot exist.
                _uiState.value.page?.let { page ->
                    reco.eMarketingSlot1?.let { eMarketingSlot1 ->
                        trackingRepo.trackEarlyBirdZone(
                            page = page,
                            zone = eMarketingSlot1
                        )
                    }
                }
                withContext(Dispatchers.Main) {
                    updateRecommendation(reco, feedbackPromises)
                }
            }
        }
    }

    /**
     * Nothing is requested without a favorite shop code.
     */
    private fun loadUserFavoriteStore() {
        if (userRepo.favoriteShopCode != null) {
            viewModelScope.launchApiRequest(coroutineName = "getFavoriteStore") {
                // `first` throws `NoSuchElementException` when no returned coordinate has the
                // favorite code, and the state is then not written.
                val location = storeRepo.getCoordinates().first { it.code == userRepo.favoriteShopCode }
                _uiState.value = _uiState.value.copy(favoriteStore = location)
            }
        }
    }

    /**
     * Only when `canCompare` is exactly `true`; an empty or null comparison writes nothing.
     */
    private fun loadSheetComparator(pimId: String, widgetId: String) {
        if (productRepo.canCompare == true) viewModelScope.launchApiRequest(coroutineName = "loadSheetComparator") {
            val comparator = productRepo.getCompareProductSheet(pimId, widgetId)
            if (comparator == null || comparator.products.isEmpty()) return@launchApiRequest
            // Nothing to compare when the only product returned is the current one
            if (comparator.products.size == 1 && comparator.products[0].product.pimId.trimStart('0') == pimId) {
                return@launchApiRequest
            }
            // Buyability is checked for the lead offer of every compared product before the state
            // is written.
            val productPromises = loadProductsComparisonPromises(comparator.products)
            withContext(Dispatchers.Main) {
                updateSheetComparatorState(comparator, productPromises)
            }
        }
    }




    /**
     * Passes null to the repository; null entries and entries without a product are dropped before
     * the list is stored.
     */
    private fun getComparatorList(){
        viewModelScope.launchApiRequest(
            "checkProductInComparator",
            executableBlock = {
                val items =  catalogRepo.getComparatorList(null).mapNotNull { it?.product }
                 withContext(Dispatchers.Main) { updateComparatorList(items)
                }
            }
        )
    }

    /**
     * Only `RecommendedProductsSummary` pushes contribute offers, and a null list becomes an empty
     * one.
     */
    private suspend fun loadFeedbackPromises(feedbackRecommendations: List<AnyPushRecommendations>?): Map<String, Boolean> {
        return loadPromises(feedbackRecommendations.orEmpty().mapNotNull { it as? RecommendedProductsSummary }.map { it.leadOffer })
    }

    /**
     * A null list reaches `loadPromises` as null, which returns an empty map without a request.
     */
    private suspend fun loadProductsComparisonPromises(products: List<ProductSheetComparison>?): Map<String, Boolean> {
        return loadPromises(products?.map { it.product.leadOffer })
    }

    /**
     * Opens the Opeco page at [url].
     * */
    fun openOpeco(url: String) {
        // Does nothing when the deep link manager has no displayer.
        deeplinkManager.displayer?.let { displayer ->
            deeplinkManager.open(Uri.parse(url), displayer)
        }
    }

    /**
     * Opens the AppleCare+ conditions in a webview.
     * */
    fun redirectAppleCarePlusConditions(url: String) {
        // The argument is a `Page`, so this calls the `trackScreenView(page, isError)` overload,
        // not the one that reads the page from state.
        trackScreenView(Page.AppleCarePlusKnowMore())
        trackingRepo.trackCSQScreen(
            screenCategory = "Produit",
            screenName = "Page produit - ajout panier - service Apple Care+ - en savoir plus sur AppleCare+",
            true
        )
        loadWebview(url)
    }

    fun redirectSticker(url: String) {
        trackingRepo.trackCSQScreen(
            screenCategory = "Produit",
            screenName = "Page produit - sticker detail",
            isModal = true
        )
        loadWebview(url)
    }

    /**
     * Opens [url] through the deep link manager.
     */
    fun loadWebview(url: String) {
        deeplinkManager.displayer?.let { displayer ->
            deeplinkManager.open(Uri.parse(url), displayer)
        }
    }

    /**
     * Opens the buy-back webview.
     */
    fun loadBuyBackWebview(product: Product) {
        // `buyBackWebviewOpened` is set before navigating; the title is a single space, and the
        // URL is built from the product's buy-back bonus.
        _uiState.value = _uiState.value.copy(buyBackWebviewOpened = true)
        deeplinkManager.navigate("webview", Bundle().apply {
            putString("webview_url", productRepo.createBuyBackUrl(product.buyBackBonus))
            putString("webview_title", " ")
        })
    }

    /**
     * Opens the Oney multi-payment simulation webview with a JSON payload
     * (`webview_type_event=POPIN_PAYMENT_IN_INSTALLMENTS`) describing the 3x and 4x simulations.
     */
    fun loadMultiPaymentPage() {
        // Both simulations produce objects with identical keys; values built with string templates
        // become text, so a missing price gives the text "null" as `amount`.
        trackingRepo.trackCSQScreen(screenCategory = "Produit", screenName = "Page produit - simulation 4x par CB", isModal = true)
        val returnedUrl = context.webviewUrl(R.string.webviews_oney_payment_sim)

        // The event payload is built even when no simulation is available.
        val product = _uiState.value.product
        val productTitle = product?.refAndRefurb(context).orEmpty()
        val leadOffer = product?.leadOffer
        val paymentPay3x = _uiState.value.paymentPay3x
        val paymentPay4x = _uiState.value.paymentPay4x
        val currentPriceValue = leadOffer?.price?.current?.value
        val paymentPay3xJsonObject = paymentPay3x?.let {
            JSONObject().apply {
                put("amount", "$currentPriceValue")
                put("initialContribution", "${it.firstMonthlyPayment.value}")
                put("installmentCost", "${it.financingCost.value}")
                put("installmentTAEG", "${it.effectiveAnnualPercentageRate}")
                put("installmentTotalAmount", "${it.amountTotal.value}")
                put("monthlyAmount", "${it.amountPerMonth.value}")
                put("totalDueAmount", "${it.totalDueAmount.value}")
                put("free", it.free)
                put("termCount", it.termCount)
                put("installmentsCount", it.nbMonthlyPayment)
            }
        }
        val paymentPay4xJsonObject = paymentPay4x?.let {
            JSONObject().apply {
                put("amount", "$currentPriceValue")
                put("initialContribution", "${it.firstMonthlyPayment.value}")
                put("installmentCost", "${it.financingCost.value}")
                put("installmentTAEG", "${it.effectiveAnnualPercentageRate}")
                put("installmentTotalAmount", "${it.amountTotal.value}")
                put("monthlyAmount", "${it.amountPerMonth.value}")
                put("totalDueAmount", "${it.totalDueAmount.value}")
                put("free", it.free)
                put("termCount", it.termCount)
                put("installmentsCount", it.nbMonthlyPayment)
            }
        }
        // The 4x object is preferred as default; with only a 3x one, `opcsList` holds that single
        // entry and it is also the default. With neither, `put` with null removes the key in
        // org.json, so `defaultValue` is absent.
        val defaultValueJsonObject = paymentPay4xJsonObject ?: paymentPay3xJsonObject
        val json = JSONObject()
        json.put("productTitle", productTitle)
        // Entries are added 3x first, then 4x, each only when present.
        val opcsList = JSONArray()
        paymentPay3xJsonObject?.let { opcsList.put(it) }
        paymentPay4xJsonObject?.let { opcsList.put(it) }
        json.put("opcsList", opcsList)
        json.put("defaultValue", defaultValueJsonObject)
        val paramsJson: String = json.toString()

        // The JSON travels as a string argument of the webview destination together with the event
        // type.
        deeplinkManager.navigate("webview", Bundle().apply {
            putString("webview_url", returnedUrl)
            putString("webview_title", context.getString(R.string.multi_payment_title))
            putString("webview_type_event", "POPIN_PAYMENT_IN_INSTALLMENTS")
            putString("webview_params_event", paramsJson)
        })
    }

    // ==========================================
    // LOGIQUE FEEDBACK & UTILS
    // ==========================================
    private suspend fun loadPromises(offersList: List<MerchantOffer>?): Map<String, Boolean> {
        // Duplicate offer ids are removed first; a null list returns an empty map without any
        // request.
        val distinctOffersList = offersList?.distinctBy { it.offerId }
        val promisesBuyable = mutableMapOf<String, Boolean>()

        distinctOffersList?.let { offers ->
            val profile = userRepo.profile
            val postalCode = profile?.defaultAddress()?.zipCode
            val favoriteCode = profile?.favoriteStore()
            val lastZip = userRepo.lastZipCode
            val lastLocation = geolocation.lastUserLocation
            val addressLastLocation = geolocation.lastLocationAdress?.postalCode
            val favoriteStoreLocation = _uiState.value.favoriteStore
            // Same country code resolution as the lead promise request, with the arguments passed
            // by position in the same order.
            val countryCode = countryUtils.getPostalAndCountryCode(
                userRepo.isUserLogged,
                userRepo.favoriteShopCode,
                geolocation.lastLocationAdress,
                favoriteStoreLocation?.postalCode,
                userRepo.lastZipCode,
                userRepo.profile?.defaultAddress()
            ).second

            // A null response is treated as no promises, which yields an empty map.
            val userPromises = productRepo.getPromiseList(
                offers = offers,
                favoriteAddressPostalCode = postalCode,
                favoriteSiteId = favoriteCode,
                lastEnteredPostalCode = lastZip,
                location = lastLocation,
                locationPostalCode = addressLastLocation,
                countryCode = countryCode,
                userContext = userRepo.getUserContext()
            ) ?: emptyList()

            // Mapping générique pour noter chaque offre
            userPromises.mapNotNull { promise ->
                offers.firstOrNull { it.offerId == promise.offerId }?.let { offer ->
                    promisesBuyable[promise.offerId] = promise.isBuyable(offer)
                }
            }
        }

        return promisesBuyable
    }



    // A blank merchant name means the offer is sold by Elsavia itself
    fun isMerchantElsavia(offer: MerchantOffer, elsaviaName: String): Boolean =
        offer.merchantName.isBlank() || offer.merchantName.equals(elsaviaName, ignoreCase = true)

    /**
     * Nothing happens for a null offer or a slug that `takeIfNotBlank` rejects; tracking is sent
     * before navigating.
     */
    fun loadMerchantPage(offer: MerchantOffer?) {
        offer?.merchantSlug
            .takeIfNotBlank()
            ?.let { slug ->
                trackingRepo.trackCSQScreen(
                    screenCategory = "Produit",
                    screenName = "Page produit - page revendeur",
                    isModal = true
                )
                val webViewBundle = Bundle().apply {
                    putString(
                        "webview_url",
                        context.webviewUrl(slug)
                    )
                    putString("webview_title", offer?.merchantName)
                    // The feedback slot and a behavior built from the current product are passed
                    // to the webview. The `as ElsaviaProduct?` cast accepts null but throws for a
                    // non-null product of another type.
                    putParcelable("webview_feedback_products", _uiState.value.recommendations?.feedbackEMarketingSlot)
                    putParcelable(
                        "webview_behavior",
                        PromiseWebviewBehavior(_uiState.value.product as ElsaviaProduct?)
                    )
                }

                deeplinkManager.navigate(
                    "webview",
                    webViewBundle
                )
            }
    }

    fun loadPrivateCopyPage() {
        trackingRepo.trackCSQScreen(
            screenCategory = "Produit",
            screenName = "Page produit - Copie privée",
            isModal = true
        )
        deeplinkManager.navigate(
            "webview",
            bundleOf(
                "webview_url" to context.webviewUrl(
                    com.elsavia.core.R.string.webviews_private_copy_path
                )
            )
        )
    }

    /**
     * When opening, the screen name follows the lead offer's price type and nothing is tracked if
     * that type is unknown; when closing, the catalog-level "Page produit" screen is tracked. The
     * flag is written in both cases.
     */
    fun changePriceDialogState(show: Boolean) {
        if (show) {
            _uiState.value.product?.leadOffer?.price?.priceType?.let { priceType ->
                when (priceType) {
                    PriceType.REFERENCE -> "Page produit - Prix de référence"
                    PriceType.NEW -> "Page produit - Prix du neuf"
                    else -> "Page produit - Ancien prix"
                }
            }?.let {
                trackingRepo.trackCSQScreen(
                    screenCategory = "Produit",
                    screenName = it,
                    isModal = true
                )
            }
        } else {
            trackCSQScreen("Page produit")
        }

        _uiState.value = _uiState.value.copy(
            showPriceDialog = show
        )
    }

    /**
     * Only opening the dialog is tracked; closing just resets the flag.
     */
    fun changeDocumentationDialogState(show: Boolean) {
        if (show) {
            trackingRepo.trackCSQScreen(
                screenCategory = "Produit",
                screenName = "Page produit - Rubrique \"Documents liés à ce produit\"",
                isModal = true
            )
        }

        _uiState.value = _uiState.value.copy(
            showDocumentationDialog = show
        )
    }

    fun changeMarketPlaceWarrantyDialogState(show: Boolean) {
        _uiState.value = _uiState.value.copy(
            showMarketPlaceWarrantyDialog = show
        )
    }

    fun openDurabilityPdf(pdf: String) {
        trackingRepo.trackCSQScreen(
            screenCategory = "Produit",
            screenName = "Page produit - indice de durabilité",
            isModal = true
        )
        showPdf(pdf)
    }

    /**
     * The performance event is always sent; the PDF is shown only when a displayer exists.
     */
    fun showPdf(pdf: String) {
        trackingRepo.trackEventAPIPerformance(PerformancePaymentEventType.DOCUMENT_DOWNLOAD)
        deeplinkManager.displayer?.displayPdf(Uri.parse(pdf))
    }

    fun trackRecommendationClick(productId: String, sourceId: String, widgetId: String) {
        attraqtManager.sendTrackRecommendationCliked(productId, sourceId, widgetId)
    }

    fun openProduct(id: String) {
        val bundle = Bundle().apply {
            putString("product_id", id)
        }
        deeplinkManager.navigate("product", bundle)
    }

    /**
     * Builds the displayed push list from the feedback slot when present, else from zone 1. The
     * product whose lead offer matches `offerId` gets `newState`; every other product keeps the
     * state it has in the current `recommendedPushs`, or IDLE when absent.
     */
    internal fun mapRecommendationsToRecommendedProductUi(
        recommendations: Recommendations?,
        feedbackPromisesCheckMap: Map<String, Boolean>?,
        offerId: String? = null,
        newState: CartState = CartState.IDLE,
        isAlt: Boolean = false
    ): List<RecommendedPush> = buildList {
        recommendations?.run {
            (feedbackEMarketingSlot ?: eMarketingSlot1)
                ?.anyPushRecommendations
                ?.forEach {
                    when (it) {
                        is RecommendedProductsSummary -> {
                            add(
                                RecommendedProductUi(
                                    product = it,
                                    isBuyable = feedbackPromisesCheckMap?.get(it.leadOffer.offerId) == true,
                                    productState = if (offerId != null && offerId == it.leadOffer.offerId) {
                                        newState
                                    } else {
                                        getRecoProduct(it.leadOffer.offerId)?.productState ?: CartState.IDLE
                                    },
                                    isAlertPush = isAlt
                                )
                            )
                        }
                        is ContentPush -> add(RecommendedLinkUi(it.imageUrl, it.redirectUrl ?: ""))
                        is PromoCodePush -> add(RecommendedPromoUi(it.imageUrl, it.code))
                        is ServicePush -> add(RecommendedLinkUi(it.imageUrl, it.redirectUrl ?: ""))
                        else -> Timber.w("Push type not handled")
                    }
                }
        }
    }

    /**
     * Searches the list currently in state, so the states set by earlier calls survive each
     * rebuild; the first matching product wins.
     */
    private fun getRecoProduct(offerId: String): RecommendedProductUi? {
        return _uiState.value.recommendedPushs
            ?.find { it is RecommendedProductUi && it.product.leadOffer.offerId == offerId }
                    as? RecommendedProductUi
    }

    /**
     * Only a guest without a stored anonymous cart gets a new one, which is saved for later adds.
     */
    private fun setUpAnonymousCart() {
        if (!userRepo.isUserLogged && !cartRepo.hasAnonymousCart()) {
            viewModelScope.launchApiRequest("anonymousCart") {
                cartRepo.createUserAnonymousCart().let {
                    cartRepo.saveAnonymousCart(it)
                }
            }
        }
    }



    /**
     * Adds the product, its services and its bundle items to the cart, then tracks the action.
     */
    fun addItemToCart(
        product: ProductBase,
        offer: MerchantOffer,
        pimId: String,
        bundleContent: List<ProductBase>? = null,
        fromComparator: Boolean = false,
    ) {
        // The gates run in order: installation service, mobile insurance, then appleCarePlus. Each
        // one that applies stores a forced-display object and returns; the dialog handlers invoke
        // `pendingAddToCart`, and on that second pass the stored object is non-null, so the same
        // gate is passed.
        viewModelScope.launchApiRequest("addItemToCart", { e -> handleCartError(e) }) {
            val installationServiceDialogContent = _uiState.value.product?.installationServiceDialogContent
            val installationServiceForcedDisplay = _uiState.value.installationServiceForcedDisplay
            val isServiceAlreadySelected = checkDisplayServiceIfAlreadySelected()
            // If product has installation services options AND we didn't already choose one
            if (installationServiceDialogContent != null && !fromComparator && !isServiceAlreadySelected) {
                // A forced display is created only when none exists; once one is stored, the flow
                // continues whatever its `skip` value.
                if (installationServiceForcedDisplay == null) {
                    _uiState.value = _uiState.value.copy(
                        installationServiceForcedDisplay = InstallationServiceForcedDisplay(
                            pendingAddToCart = { addItemToCart(product, offer, pimId, bundleContent) },
                            skip = false
                        )
                    )
                    return@launchApiRequest
                }
            }

            val isInfinityMobileEnabled = _uiState.value.isInfinityMobileEnabled
            val selectedInsurance = _uiState.value.selectedInsurance
            // The insurance step needs the mobile flag and a non-empty insurance list; it is
            // skipped when an insurance is already chosen or the dialog has already been created.
            if (isInfinityMobileEnabled &&
                _uiState.value.product?.insuranceServices.orEmpty().isNotEmpty()
            ) {
                if (selectedInsurance == null
                    && _uiState.value.insuranceServicesForcedDisplay == null
                    && cartRepo.getCartComputedRules(pimId)?.canAddMobileInsuranceService == true
                ) {
                    _uiState.value = _uiState.value.copy(
                        insuranceServicesForcedDisplay = InsuranceServicesForcedDisplay(
                            pendingAddToCart = { addItemToCart(product, offer, pimId, bundleContent) },
                            skip = false
                        )
                    )
                    return@launchApiRequest
                }
            }
            // If product is apple-care and we didnt already choose one
            val selectedAppleCarePlusPlan = _uiState.value.selectedAppleCarePlusPlan
            if (selectedAppleCarePlusPlan == null &&
                _uiState.value.product?.appleCarePlusServices != null &&
                _uiState.value.appleCarePlusForcedDisplay == null &&
                userRepo.profile?.billingAddress().isFromFrance() &&
                cartRepo.getCartComputedRules(pimId)?.canAddAppleCarePlusService != false
            ) {
                _uiState.value = _uiState.value.copy(
                    appleCarePlusForcedDisplay = AppleCarePlusForcedDisplay(
                        pendingAddToCart = { addItemToCart(product, offer, pimId, bundleContent) },
                        skip = false
                    )
                )
                return@launchApiRequest
            }
            trackingRepo.trackCSQScreen("Produit", "Page produit - ajout panier", true)
            // The cart sheet opens in its loading state only after every gate has passed.
            withContext(Dispatchers.Main) { showCartSheetLoading(this@ProductSheetViewModel) }
            val anonymousCart = if (userRepo.isUserLogged) null else cartRepo.getAnonymousCart()
            // A product with bundle components sends no service ids here; services chosen for
            // bundle items are attached per line item after the add.
            val serviceIds = if (_uiState.value.product?.bundleComponents?.isNotEmpty() == true) {
                emptyList()
            } else {
                // Otherwise every selected service across all offers and categories is sent,
                // collected through `fromMapServiceToList`.
                fromMapServiceToList().map { it.offerId }
            }.toMutableList()

            // Only an installation service with an offer id counts as selected
            val selectedInstallationService =
                installationServiceForcedDisplay?.selectedService?.takeIf { it.offerId != null }
            selectedInstallationService?.offerId?.let {
                serviceIds.add(it)
            }

            // The chosen insurance is sent only when the mobile flag is on; otherwise it is null.
            val insurance = selectedInsurance.takeIf { isInfinityMobileEnabled }

            // Offer ids of the bundle content are sent only when the main product is not itself a
            // bundle.
            val bundleOffersIds = if (!product.isBundle() && bundleContent != null) {
                bundleContent.map { it.leadOffer.offerId }
            } else null

            val cartItemRef = cartRepo.addItemToCart(
                pimId,
                offer,
                serviceIds = serviceIds,
                mobileInsurance = insurance,
                appleCarePlusPlan = selectedAppleCarePlusPlan,
                anonymousCart = anonymousCart,
                otherOfferIdsProducts = bundleOffersIds
            )
            trackingRepo.sendAppsFlyerAddItemToCart(product)
            trackingRepo.trackBatchProduct("added_item_cart", product, offer)
            // A missing current price is tracked as 0.0, and the currency falls back to euro.
            val offerPrice = product.price?.current?.value ?: 0.0
            // discount is the strikeout gap rounded to cents. For example, strikeout 499.99
            // and price 449.0 give 50.99. It stays null when there is no strikeout price.
            trackingRepo.trackAlgoliaAddToCart(
                "addToCart_fromProductPage",
                _uiState.value.algoliaQueryId,
                _uiState.value.algoliaIndexName,
                product.leadOffer.offerId,
                AlgoliaEventObjectData(
                    price = offerPrice,
                    discount = product.price?.discount?.strikeout?.let {
                        ((it.value - offerPrice) * 100).roundToInt() / 100.0
                    },
                    quantity = 1
                ),
                offerPrice,
                product.price?.current?.currency?.currencyCode ?: Amount.CURRENCY_EURO.currencyCode
            )

            val products = cartItemRef.bundleProducts

            val bundleSelectedServicesByOfferId = _uiState.value.selectedServicesByOfferId

            // Runs only when the cart returned bundle products and some services were selected;
            // each product's line item gets the services chosen for its own offer id.
            if (bundleSelectedServicesByOfferId?.isNotEmpty() == true && !products.isNullOrEmpty()) {
                for (product in products) {
                    val services =
                        bundleSelectedServicesByOfferId[product.offerId]?.values?.map { it.offerId }
                            ?: emptyList()
                    if (services.isNotEmpty()) {
                        cartRepo.addServicesForBundle(
                            cartItemRef.cartId ?: cartRepo.getCartId() ?: anonymousCart?.cartId ?: "",
                            services,
                            anonymousCart,
                            product.lineItemId
                        )
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Tracks the add, shows the sheet and clears every choice made for this add, so
                // the next add goes through the gates again.
                showItemAddedToCart(
                    product,
                    bundleContent,
                    cartItemRef,
                    this@ProductSheetViewModel,
                    isInfinityMobileEnabled,
                    selectedInsurance,
                    selectedInstallationService,
                    selectedAppleCarePlusPlan
                )
            }
            // Buy-back is attached only after the sheet is shown, and only for an eligible line
            // item that has an id.
            cartItemRef.lineItemId?.let { itemId ->
                if (cartItemRef.isEligibleBuyback == true) {
                    addBuyBackToCart(itemId)
                }
            }
        }
    }


    /**
     * Adds one offer with a chosen delivery promise, address, quantity and start date; the result
     * is applied by `addToCartWithPromiseCartUpdate`, which checks the LOADING state set here.
     */
    fun addToCartWithPromise(
        product: ProductBase,
        address: Address,
        quantity: Int,
        startDate: ZonedDateTime,
        promise: PromiseInfo,
    ) {
        // Tracking runs before the request, so it is sent even when the add fails.
        trackItemAddedToCart(product)
        viewModelScope.launchApiRequest(
            "addToCart",
            exceptionBlock = { exception ->
                _uiState.value = _uiState.value.copy(
                    isConfettiVisible = false,
                    feedbackMessageRes = when (exception) {
                        is RateLimiterException -> R.string.feedback_rate_limiter_error
                        is OneItemLimitException -> R.string.feedback_one_item_limit_error
                        is MaxItemLimitException -> R.string.feedback_item_limit_error
                        else -> R.string.feedback_error
                    },
                    state = ApiState.ERROR
                )
            }
        ) {
            // Logged users add to their own cart; others reuse or create an anonymous cart
            val cart = if (userRepo.isUserLogged) {
                null
            } else if (cartRepo.hasAnonymousCart()) {
                cartRepo.getAnonymousCart()
            } else {
                // The new cart is saved and then read back from the repository, so the add uses
                // the stored version.
                val cart = cartRepo.createUserAnonymousCart()
                cartRepo.saveAnonymousCart(cart)
                Timber.d("Anonymous cart created => $cart")
                cartRepo.getAnonymousCart()
            }
            // LOADING is set only after the cart is resolved; `addToCartWithPromiseCartUpdate`
            // ignores calls when the state is not LOADING.
            _uiState.value = _uiState.value.copy(
                addedProductId = product.leadOffer.offerId,
                isConfettiVisible = false,
                isInCbooBee = true,
                state = ApiState.LOADING
            )
            cartRepo.addItemToCartWithPromise(
                product.pimId,
                address,
                product.leadOffer.offerId,
                quantity,
                startDate,
                promise,
                anonymousCart = cart
            )

            withContext(Dispatchers.Main) {
                // Runs on the main thread after the add has succeeded.
                addToCartWithPromiseCartUpdate()
            }
        }
    }

    /**
     * Set true when a successful add arrives while either job is active. Cleared when the update is
     * applied.
     */
    private var cartUpdatedInCboobeeJob = false
    private var prefetchDataJob: Job? = null
    private var productSheetConfigUpdatedJob: Job? = null
    /**
     * Acts only on LOADING. While prefetchDataJob or productSheetConfigUpdatedJob is active,
     * the update is only recorded in cartUpdatedInCboobeeJob. Otherwise the flag is cleared
     * and the sheet is reset.
     */
    private suspend fun addToCartWithPromiseCartUpdate() {
        when {
            _uiState.value.state != ApiState.LOADING -> {
                // noop
            }

            prefetchDataJob?.isActive == true || productSheetConfigUpdatedJob?.isActive == true -> {
                cartUpdatedInCboobeeJob = true
            }

            _uiState.value.state == ApiState.LOADING -> {
                cartUpdatedInCboobeeJob = false
                // A product with an empty promotions list gets the success message and confetti; a
                // product with promotions, or a null product, opens the promotion dialog instead
                // (`productOfferId` becomes "" when the product is null). Both branches clear the
                // in-progress add data.
                if (_uiState.value.product?.promotions?.isEmpty() == true) {
                    _uiState.update {
                        it.copy(
                            state = ApiState.IDLE,
                            feedbackMessageRes = R.string.feedback_catalog_add_to_cart_success,
                            condition = QuantityCondition.JUST_ADDED,
                            isInCbooBee = false,
                            quantitiesInCbooBee = ItemQuantities(),
                            pdvQuantitiesInCbooBee = ItemQuantities(),
                            addedProductId = null,
                            addedInCartServicesId = emptyList(),
                            isConfettiVisible = true
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            purchaseCondition = PurchaseCondition.PROMOTION(
                                productOfferId = it.product?.leadOffer?.offerId ?: "",
                                isInitialized = true
                            ),
                            isInCbooBee = false,
                            quantitiesInCbooBee = ItemQuantities(),
                            pdvQuantitiesInCbooBee = ItemQuantities(),
                            state = ApiState.IDLE,
                            addedProductId = null,
                            addedInCartServicesId = emptyList(),
                            isPromotionDialogVisible = true
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * True when any installation choice's offer id equals the offer id of any selected service,
     * across all offers and categories; a null map or no choices gives false.
     */
    fun checkDisplayServiceIfAlreadySelected(): Boolean {
        val selectedServicesPerId = _uiState.value.selectedServicesByOfferId
        val installationServices = _uiState.value.product?.installationServiceDialogContent?.choices
        val withServices =
            selectedServicesPerId != null && !installationServices.isNullOrEmpty()
        return withServices && installationServices.any { installationService ->
            selectedServicesPerId.values.flatMap { it.values }.any { service ->
                service.offerId == installationService.offerId
            }
        }
    }

    /**
     * Converts a failed add into a feedback message and sets the ERROR state with confetti hidden.
     */
    private fun handleCartError(exception: Exception) {
        val feedbackRes =
            when (exception) {
                is RateLimiterException -> {
                    R.string.feedback_rate_limiter_error
                }

                is OneItemLimitException -> {
                    R.string.feedback_one_item_limit_error
                }

                is MaxItemLimitException -> {
                    R.string.feedback_item_limit_error
                }

                is BFFException -> {
                    // The first error flagged displayable that has a reason phrase is used; with
                    // none, `reasonCode` is null.
                    val reasonCode = exception.errors
                        .filter { it.displayable }
                        .mapNotNull { it.codeReasonPhrase }
                        .firstOrNull()

                    // CART_052 uses a data-module string, other mapped errors their own message,
                    // and an unmapped code the generic error.
                    cartRepo.bffErrorToMessage(reasonCode)?.let { messageError ->
                        when (messageError.first) {
                            CartError.CART_052 -> com.elsavia.data.R.string.service_cart_error
                            else -> messageError.second
                        }
                    } ?: R.string.feedback_error
                }

                else -> {
                    R.string.feedback_error
                }
            }
        _uiState.value = _uiState.value.copy(
            isConfettiVisible = false,
            feedbackMessageRes = feedbackRes,
            state = ApiState.ERROR
        )
    }

    @VisibleForTesting
    internal fun trackItemAddedToCart(
        mainProduct: ProductBase,
        bundleContent: List<ProductBase>? = null,
    ) {
        // Without a page nothing is tracked; otherwise the main product is tracked first, then
        // each bundle item with the same two calls.
        _uiState.value.page
            ?.let { page ->
                trackingRepo.trackAddToCart(mainProduct)
                trackingRepo.trackPianoAddToCart(page, mainProduct)
                if (!bundleContent.isNullOrEmpty()) {
                    bundleContent.forEach {
                        trackingRepo.trackAddToCart(it)
                        trackingRepo.trackPianoAddToCart(page, it)
                    }
                }
            }
    }

    /**
     * An explicit `page` takes precedence over the state's page; with neither, nothing is sent.
     */
    fun trackNavigation(
        route: String,
        category: String? = null,
        label: String? = null,
        action: String? = null,
        page: Page? = null
    ) {
        (page ?: _uiState.value.page)?.let {
            trackingRepo.trackClickNavigation(it, route, label, action, category)
        }
    }



    /**
     * Adds a recommended product's lead offer. The push shows LOADING, then PRODUCT_ADDED or
     * ERROR, each time by rebuilding the list from the recommendation source chosen by `isAlert`.
     */
    fun addItemProductRecoToCart(product: RecommendedProductsSummary, isAlertPush: Boolean = false) {
        // A matching recommended push decides whether the alert recommendations are targeted
        val isAlert = _uiState.value.recommendedPushs?.filterIsInstance<RecommendedProductUi>()
            ?.firstOrNull { it.product.leadOffer.offerId == product.leadOffer.offerId }?.isAlertPush
            ?: isAlertPush
        // Alert pushes come from the alert sheet's recommendations and promise map; the others
        // come from the main ones.
        val recommendations = if (isAlert) {
            _uiState.value.alertBottomSheet.alertRecommendations
        } else {
            _uiState.value.recommendations
        }
        val feedback = if (isAlert) {
            _uiState.value.alertBottomSheet.alertFeedbackPromises
        } else {
            _uiState.value.feedbackPromises
        }
        // Rebuilding replaces `recommendedPushs` with pushes from the chosen source only.
        _uiState.value = _uiState.value.copy(
            recommendedPushs = mapRecommendationsToRecommendedProductUi(
                recommendations,
                feedback,
                product.leadOffer.offerId,
                CartState.LOADING,
                isAlert
            )
        )
        viewModelScope.launchApiRequest(
            coroutineName = "addRecoItemToCart",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(
                    recommendedPushs = mapRecommendationsToRecommendedProductUi(
                        recommendations,
                        feedback,
                        product.leadOffer.offerId,
                        CartState.ERROR,
                        isAlert
                    )
                )
            },
            executableBlock = {
                val anonymousToken = if (!userRepo.isUserLogged) cartRepo.getAnonymousCart() else null

                cartRepo.addItemToCart(
                    product.pimId,
                    product.leadOffer,
                    serviceIds = fromMapServiceToList().map { it.offerId },
                    anonymousCart = anonymousToken
                )

                trackingRepo.sendAppsFlyerAddItemToCart(product)
                trackingRepo.trackBatchProduct("added_item_cart", product)

                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        recommendedPushs = mapRecommendationsToRecommendedProductUi(
                            recommendations,
                            feedback,
                            product.leadOffer.offerId,
                            CartState.PRODUCT_ADDED,
                            isAlert
                        )
                    )
                    // Called after the PRODUCT_ADDED state is written.
                    showCartDialog(product, isAlert)
                }
            }
        )
    }

    /**
     * On a BFF error, CART_059 drops the cached estimation and any mapped error shows a toast;
     * other exceptions change nothing. On success it needs an estimation in state and a returned
     * cart id before clearing the estimation.
     */
    private fun addBuyBackToCart(lineItemId: String) {
        viewModelScope.launchApiRequest(
            coroutineName = "addBuyBackToCart",
            exceptionBlock = { throwable ->
                if (throwable is BFFException) {
                    // First displayable reason phrase reported by the BFF
                    var cartErrorCode: String? = null
                    // Keeps the first displayable error with a reason phrase, the same choice
                    // `handleCartError` makes.
                    for (error in throwable.errors) {
                        if (error.displayable && error.codeReasonPhrase != null && cartErrorCode == null) {
                            cartErrorCode = error.codeReasonPhrase
                        }
                    }
                    cartRepo.bffErrorToMessage(cartErrorCode)?.let { errorMessage ->
                        when (errorMessage.first) {
                            CartError.CART_059 -> deleteBuyBackEstimationFromCache()
                            else -> {
                                // No-op
                            }
                        }
                        showToast(ToastType.Error, errorMessage.second)
                    }
                }
            },
            executableBlock = {
                val estimation = _uiState.value.buyBackEstimation ?: return@launchApiRequest
                val cart = cartRepo.addBuybackProductToCart(lineItemId, estimation)
                if (cart?.cartId != null) {
                    // The cached estimation and the state field are both cleared before the
                    // success toast.
                    deleteBuyBackEstimationFromCache()
                    withContext(Dispatchers.Main) {
                        clearBuyBackAfterAdd()
                    }
                }
            }
        )
    }

    /**
     * Navigates first, then hides the cart sheet.
     */
    fun goToCart() {
        deeplinkManager.navigate("cart")
        changeCartBottomSheetVisibility(false)
    }

    fun changeCartBottomSheetVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(
            showCartBottomSheet = isVisible
        )
    }

    fun changeBuyBackConfirmationDialogVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(
            showBuyBackConfirmationDialog = isVisible
        )
    }

    /**
     * Selections are nested: offer id to category code to service, so each offer holds at most one
     * service per category. `isServiceAlreadySelected` checks all offers, so picking a service
     * already chosen for another offer only removes this category's entry.
     */
    fun updateSelectedServices(offerId: String, categoryCode: String, service: Service) {
        _uiState.value = _uiState.value.copy(
            // Selecting an already selected service unselects it; otherwise it replaces the category's choice
            selectedServicesByOfferId = _uiState.value.selectedServicesByOfferId
                .orEmpty()
                .toMutableMap()
                .apply {
                    val newValues = get(offerId)
                        .orEmpty()
                        .toMutableMap()
                        .apply {
                            if (isServiceAlreadySelected(service)) {
                                remove(categoryCode)
                            } else {
                                remove(categoryCode)
                                put(categoryCode, service)
                            }
                        }
                    // The inner map is stored back even when it became empty.
                    put(offerId, newValues)
                }
        )
    }

    /**
     * A toast is shown only for a non-null choice made outside the add flow. With
     * `wasAddingToCart`, the pending add resumes even for a null choice, and the add then proceeds
     * without insurance.
     */
    fun updateSelectedInsurance(
        insurance: InsuranceServicePlan?,
        wasAddingToCart: Boolean = false
    ) {
        _uiState.value = _uiState.value.copy(
            selectedInsurance = insurance,
            toastData = if (insurance != null && !wasAddingToCart) {
                ToastData(
                    type = ToastType.Success,
                    duration = ToastDuration.Long,
                    titleId = R.string.product_insurance_mobile_toast_success_title,
                    messageId = R.string.product_insurance_mobile_toast_success_message,
                )
            } else {
                null
            }
        )
        if (wasAddingToCart) {
            // skip is set before pendingAddToCart runs, so the callback sees the updated
            // state. If there is no forced display, it stays null and nothing is invoked.
            _uiState.value = _uiState.value.copy(
                insuranceServicesForcedDisplay = (_uiState.value.insuranceServicesForcedDisplay)?.copy(
                    skip = true
                )
            )
            _uiState.value.insuranceServicesForcedDisplay?.pendingAddToCart?.invoke()
        }
    }



    /**
     * Same pattern as insurance: a toast only for a choice made outside the add flow, and
     * otherwise the forced display is marked skipped and the pending add is resumed.
     */
    fun updateSelectedAppleCarePlus(
        appleCarePlusPlan: AppleCarePlusServicesChoice?,
        wasAddingToCart: Boolean = false,
    ) {
        _uiState.value = _uiState.value.copy(
            selectedAppleCarePlusPlan = appleCarePlusPlan,
            toastData = if (appleCarePlusPlan != null && !wasAddingToCart) {
                ToastData(
                    withIcon = true,
                    type = ToastType.Success,
                    titleId = com.elsavia.core.R.string.product_apple_care_plus_toast_success_title,
                    duration = ToastDuration.Long,
                    messageId = com.elsavia.core.R.string.product_apple_care_plus_toast_success_message
                )
            } else {
                null
            }
        )
        if (wasAddingToCart) {
            _uiState.value = _uiState.value.copy(appleCarePlusForcedDisplay = _uiState.value.appleCarePlusForcedDisplay?.copy(skip = true))
            _uiState.value.appleCarePlusForcedDisplay?.pendingAddToCart?.invoke()
        }
    }

    /**
     * Stores the choice only when an installation forced display exists; it does not resume the
     * add, `closeInstallationServiceDialog` does.
     */
    fun addSelectedService(service: InstallationServiceDialogChoice) {
        _uiState.value = _uiState.value.copy(installationServiceForcedDisplay = _uiState.value.installationServiceForcedDisplay?.copy(selectedService = service
        )
        )
    }

    /**
     * Matches by offer id in every offer's selections, not only in the category being edited.
     */
    fun isServiceAlreadySelected(service: Service): Boolean {
        val selectedServices = fromMapServiceToList()
        return selectedServices.firstOrNull { it.offerId == service.offerId } != null
    }

    /**
     * Flattens all selections; `toMutableMap` copies keep insertion order, so services appear in
     * the order they were selected per offer.
     */
    private fun fromMapServiceToList(): MutableList<Service> {
        val selectedServices = _uiState.value.selectedServicesByOfferId
        val list = mutableListOf<Service>()
        selectedServices?.forEach { offerId ->
            offerId.value.forEach { serviceId ->
                list.add(serviceId.value)
            }
        }
        return list
    }

    /**
     * A marketplace offer reports its own warranty; for any other offer, including null, the legal
     * warranty duration of the first warranty category is used, or null if there is none.
     */
    fun getLegalWarrantyDuration(serviceCategories: List<ServiceCategory<*>>, offer: MerchantOffer?): Int? {
        if (offer?.isMarketPlace == true) return offer.warranty
        else {
            val firstWarrantyCategory = serviceCategories.firstOrNull {
                it is WarrantyServiceCategory
            } as WarrantyServiceCategory?
            return firstWarrantyCategory?.legalWarranty?.duration
        }
    }

    /**
     * Moves the first warranty category to the front and leaves the others in order. Example: [A,
     * W, B] gives [W, A, B]; null gives an empty list.
     */
    fun sortServices(services: List<ServiceCategory<*>>?): MutableList<ServiceCategory<*>> {
        val resultList = (services ?: emptyList()).toMutableList()
        val firstWarranty = services?.firstOrNull {
            it is WarrantyServiceCategory
        }
        if (firstWarranty != null) {
            resultList.remove(firstWarranty)
            resultList.add(0, firstWarranty)
        }
        return resultList
    }

    /**
     * Always a medium-duration toast; `hideToast` clears it.
     */
    internal fun showToast(toastType: ToastType, errorMessage: Int) {
        _uiState.value = _uiState.value.copy(
            toastData = ToastData(
                type = toastType,
                duration = ToastDuration.Medium,
                messageId = errorMessage
            )
        )
    }

    fun hideToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    fun canBuyBack(): Boolean {
        return productRepo.isProductEligibleToBuyBack(_uiState.value.product)
    }

    /**
     * A non-favorite product opens the wishlist chooser and leaves the flag unchanged here. A
     * favorite one is removed from the wishlists, and the flag is then toggled on the main thread;
     * a null product does nothing.
     */
    fun changeFavoriteState() {
        val productToAdd = _uiState.value.product
        val isFavorite = _uiState.value.isProductFavorite
        // Handle add product
        if (productToAdd != null && !isFavorite) {
            showAddProductToWishlistDialog(productToAdd.id, productToAdd.thumbnail)
            return
        } else if (productToAdd != null) {
            viewModelScope.launchApiRequest(coroutineName = "removeProductFromFavorite") {
                trackingRepo.trackBatchProduct("removed_item_wishlist", productToAdd)
                wishlistRepo.removeProductFromWishlists(productToAdd.id)
                withContext(Dispatchers.Main) {
                    updateFavoriteState()
                }
            }
        }
    }

    /**
     * The toast text includes the wishlist name; tracking needs both a product and a page.
     */
    fun updateWishlistInfos(wishlist: Wishlist) {
        _uiState.value = _uiState.value.copy(
            toastContent = WishlistToastContent(
                message = context.getString(
                    com.elsavia.core.R.string.wishlist_toast_product_added_message,
                    wishlist.name
                )
            ),
            isFavoriteToastVisible = true
        )
        val currentProduct = _uiState.value.product
        if (currentProduct != null) {
            val pageViewData = _uiState.value.page
            if (pageViewData != null) {
                trackingRepo.trackAddProductToWishlist(pageViewData, currentProduct)
            }
        }
    }

    private fun showAddProductToWishlistDialog(productId: String, thumbnail: String?) {
        // A null thumbnail is passed as an empty string.
        val productItemList = ProductItemList(mutableListOf(ProductItem(productId, thumbnail ?: "")))
        val args = Bundle()
        args.putParcelable(
            "product_item_list",
            productItemList
        )
        args.putString(
            "product_algolia_query_id",
            _uiState.value.algoliaQueryId
        )
        args.putString(
            "product_algolia_index_name",
            _uiState.value.algoliaIndexName
        )
        deeplinkManager.navigate(
            "add_product_to_wishlist", args)
    }

    fun changeToastContent(toastContent: WishlistToastContent?) {
        _uiState.value = _uiState.value.copy(
            toastContent = toastContent
        )
    }

    /**
     * Returns one entry per review in order, with a null title as ""; it lines up index by index
     * with `getReviewsOverviewTextsList`.
     */
    fun getReviewsOverviewTitlesList(): List<String> {
        val reviewsOverviewTitles = mutableListOf<String>()
        val productReviewsOverview = _uiState.value.productReviewsOverview
        productReviewsOverview?.let { overview ->
            overview.reviews?.forEach { reviewsOverviewTitles.add(it.title ?: "") }
        }

        return reviewsOverviewTitles
    }

    /**
     * Same order and length as the titles list, with a null text as "".
     */
    fun getReviewsOverviewTextsList(): List<String> {
        val reviewsOverviewTexts = mutableListOf<String>()
        val productReviewsOverview = _uiState.value.productReviewsOverview
        productReviewsOverview?.let { overview ->
            overview.reviews?.forEach { reviewsOverviewTexts.add(it.text ?: "") }
        }

        return reviewsOverviewTexts
    }

    fun trackWishlistClick(isModifyClicked: Boolean) {
        val pageViewData = _uiState.value.page

        if (pageViewData != null) {
            trackingRepo.trackWishlistToastClick(pageViewData, isModifyClicked)
        }
    }

    /**
     * Deletes the estimation remotely, then clears it and closes the confirmation dialog; a
     * failure only shows an error toast.
     */
    fun deleteBuyBackEstimation() {
        viewModelScope.launchApiRequest(
            exceptionBlock = { showToast(ToastType.Error, com.elsavia.core.R.string.buy_back_estimation_cancel_error) },
            coroutineName = "deleteBuyBackEstimation"
        ) {
            productRepo.deleteBuyBackEstimation()
            withContext(Dispatchers.Main) { deleteBuyBackEstimationUi() }
        }
    }
    /**
     * A null `sourceId` becomes "" for both calls, while `widgetId` is passed unchanged to the
     * first call and with `orEmpty` to the second.
     */
    fun trackProductRecoClick(product: ProductBase, content: EMarketingSlot){
        attraqtManager.sendTrackRecommendationCliked(
            productId = product.id,
            sourceId = content.sourceId ?: "",
            widgetId = content.widgetId,
        )
        
        _uiState.value.page?.let {
            trackingRepo.trackPushProduct(
                it, product,
                pushType = ProductPushType.EARLY_BIRDS,
                widgetId = content.widgetId.orEmpty(),
                recommendationId = content.sourceId.orEmpty()
            )
        }
    }


    /**
     * Clears the cached copy and the state field together so they do not disagree.
     */
    private fun deleteBuyBackEstimationFromCache() {
        productRepo.deleteBuyBackEstimationFromCache()
        _uiState.value = _uiState.value.copy(buyBackEstimation = null)
    }

    /**
     * Setting `skip` keeps the forced display non-null, so the resumed add passes the installation
     * gate; without a forced display nothing is invoked.
     */
    fun closeInstallationServiceDialog() {
        _uiState.value = _uiState.value.copy(
            installationServiceForcedDisplay = _uiState.value.installationServiceForcedDisplay?.copy(skip = true)
        )
        // Call pendingAddToCart if defined
        _uiState.value.installationServiceForcedDisplay?.pendingAddToCart?.invoke()
    }

    /**
     * Shares only when both a product and a page are known; the favorite flag is passed with the
     * product data.
     */
    fun openScreenshotShareDialog() {
        val page = _uiState.value.page
        val product = _uiState.value.product
        if (product != null && page != null) {
            val params = Bundle()
            params.putString("share_product_id", product.id)
            params.putString("share_product_cat1", page.cat1)
            params.putString("share_product_thumbnail", product.thumbnail)
            params.putBoolean("share_product_is_in_wishlist", _uiState.value.isProductFavorite)
            deeplinkManager.navigate("share_product_event", params)
        }
    }

    fun updatePopinInsuranceDisplayState(isDisplayed: Boolean) {
        _uiState.value = _uiState.value.copy(isInsurancePopinCurrentlyDisplayed = isDisplayed)
    }
    fun updatePopinInstallationDisplayState(isDisplayed: Boolean) {
        _uiState.value = _uiState.value.copy(isInstallationPopinCurrentlyDisplayed = isDisplayed)
    }
    fun updatePopinAppleCareDisplayState(isDisplayed: Boolean) {
        _uiState.value = _uiState.value.copy(isAppleCarePopinCurrentlyDisplayed = isDisplayed)
    }

    fun closeAppleCareDialog() {
        _uiState.value = _uiState.value.copy(
            appleCarePlusForcedDisplay = _uiState.value.appleCarePlusForcedDisplay?.copy(skip = true)
        )
        // Call pendingAddToCart if defined
        _uiState.value.appleCarePlusForcedDisplay?.pendingAddToCart?.invoke()
    }

    /**
     * True only when the lead promise's advantage type is the renew-subscription one; a missing
     * promise gives false.
     */
    fun getClubRediscover() {
        _uiState.value = _uiState.value.copy(
            rediscover = _uiState.value.leadPromiseData?.advantage?.advantageType == AdvantagePromiseType.FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION
        )
    }

    fun trackScreenView(
        page: Page,
        isError: Boolean = false
    ) {
        trackingRepo.trackScreenView(page = page, errorStatus = isError)
    }

    /**
     * Uses the catalog category and a modal screen, unlike the product-category calls elsewhere.
     */
    fun trackCSQScreen(
        screenName: String
    ) {
        trackingRepo.trackCSQScreen("Catalogue", screenName, true)
    }

    fun search() {
        deeplinkManager.navigate("search")
    }

    fun goToBrandSearchResult(brand: String) {
        val navBundle = Bundle()
        navBundle.putString("query", brand)
        deeplinkManager.navigate("search", navBundle)
    }

    fun redirectWishlist() {
        deeplinkManager.navigate("wishlists")
    }

    fun clearShouldScroll() {
        _uiState.value = _uiState.value.copy(shouldScrollPosition = null)
    }

    fun updateShouldScrollPosition(newPosition: Int) {
        _uiState.value = _uiState.value.copy(
            shouldScrollPosition = newPosition
        )
    }

    /**
     * Sums the lead price, every selected service's price with VAT, the insurance price and the
     * appleCarePlus price with VAT, and formats the total as euros. Example: 499.0 + 29.99 + 79.0
     * gives 607.99; no product gives "".
     */
    fun getTotalPrice(): String {
        val sheetProduct = _uiState.value.product
        val selectedServices = _uiState.value.selectedServicesByOfferId
        val selectedInsurance = _uiState.value.selectedInsurance
        val selectedAppleService = _uiState.value.selectedAppleCarePlusPlan
        return sheetProduct?.run {
            val basePrice =
                listOf(leadOffer.price.current)
            val selectedServicesPrices =
                selectedServices?.entries?.map { entry ->
                    entry.value.entries.map { service ->
                        service.value.price.withVAT
                    }
                }?.flatten()
            val selectedInsurancePrice = selectedInsurance?.price
            val appleCarePlusPrice = selectedAppleService?.price?.withVAT
            val allPrices = basePrice.plus(selectedServicesPrices ?: listOf())
                .plus(listOfNotNull(selectedInsurancePrice))
                .plus(listOfNotNull(appleCarePlusPrice))
            val totalPriceResult =
                allPrices.sumOf { it.value }
            Amount.euro(totalPriceResult).format()
        } ?: ""
    }

    /**
     * Sends the current product's pim id as a one-item list, or an empty list when no product is
     * loaded.
     */
    private fun setChatbotMetadata() {
        setChatbotMetadataUseCase(
            ChatbotMetadata(
                metadata = ChatbotAssistantMetadata(null, null, null, null),
                pimIds = _uiState.value.product?.pimId?.let { listOf(it) } ?: emptyList(),
                currentPageType = ChatbotCurrentPageType.PRODUCT_PAGE,
                assistantType = ChatbotAssistantType.IA_CONV
            )
        )
    }

    fun updateStatusBarColor(newValue: Boolean){
        _uiState.value = _uiState.value.copy(updateStatusBarColor = newValue)
    }

    fun changeNavBarVisibility(isVisible: Boolean) {
        deeplinkManager.displayer?.updateNavBar(show = isVisible)
    }

    fun isClubOrInfinity(): Boolean {
        // Only the two listed programs count; a null loyalty gives false.
        return when (userRepo.loyalty?.program) {
            ProgramLoyalty.CLUB_PLUS, ProgramLoyalty.INFINITY -> true
            else -> false
        }
    }

    fun isPro(): Boolean {
        val profile = userRepo.profile
        // False without a profile.
        return profile != null && profile.isProfessional()
    }

    fun showAlertBottomSheet(state: Boolean) {
        _uiState.value = _uiState.value.copy(
            alertBottomSheet = _uiState.value.alertBottomSheet.copy(
                showAlertBottomSheet = state
            ))
    }

    fun showPromiseEstimationExplanation(show: Boolean) {
        _uiState.value = _uiState.value.copy(
            showPromiseEstimationExplanation = show
        )
    }

    fun setDefaultUserEmail() {
        val profile = userRepo.profile
        // A missing profile or email yields "", whose validity is still computed and stored.
        val email = profile?.contactEmail() ?: ""
        _uiState.update {
            // First two fields of the alert sheet: email validity and email text
            it.copy(
                alertBottomSheet = it.alertBottomSheet.copy(
                    isEmailValid(email),
                    email
                ))
        }
    }

    /**
     * Resets the email validity and the alert toast; the email and the alert recommendations stay.
     */
    fun onClosedAlertBottomSheet() {
        _uiState.update {
            it.copy(
                alertBottomSheet = it.alertBottomSheet.copy(
                    emailAlertIsValid = false,
                    alertToastData = null
                )
            )
        }
    }



    /**
     * Uses the product's restock-alert widget as the zone 1 id; buyability comes from zone 1
     * pushes, and the result fills the alert sheet and replaces `recommendedPushs` with alert
     * pushes.
     */
    fun findAlertRecommendation() {
        _uiState.value = _uiState.value.copy(
            alertBottomSheet = _uiState.value.alertBottomSheet.copy(
                alertBottomSheetState = ApiState.LOADING
            )
        )

        viewModelScope.launchApiRequest(
            coroutineName = "findAlertRecommendation",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(
                    alertBottomSheet = _uiState.value.alertBottomSheet.copy(
                        alertBottomSheetState = ApiState.ERROR
                    )
                )
            }
        ) {
            val recommendation = recosRepo.findRecommendation(
                zone1WidgetId = uiState.value.product?.recommendations?.restockAlertSubscribing
            )

            val feedbackRecommendations = recommendation.eMarketingSlot1?.anyPushRecommendations
            val productFeedback = loadFeedbackPromises(feedbackRecommendations)

            // The early-bird zone is tracked only when a page and a zone 1 slot exist.
            uiState.value.page?.let {
                recommendation.eMarketingSlot1?.let { recommendationNotNull ->
                    trackingRepo.trackEarlyBirdZone(
                        page = it,
                        zone = recommendationNotNull,
                    )
                }
            }

            withContext(Dispatchers.Main) {
                updateAlertRecommendation(recommendation, productFeedback)
            }
        }
    }

    fun openUrl(url: String) {
        deeplinkManager.open(Uri.parse(url))
    }

    fun emailIsValid(email: String) {
        _uiState.update {
            it.copy(
                alertBottomSheet = it.alertBottomSheet.copy(
                    emailAlertIsValid = isEmailValid(email)
                )
            )
        }
    }

    /**
     * Marks the alert as registering, subscribes the email to the offer's restock alert and sets a
     * success or error toast; a thrown error and a negative result give the same error toast.
     */
    fun registerAlertEmail(
        email: String,
        offerId: String
    ) {
        _uiState.update {
            it.copy(
                alertBottomSheet = it.alertBottomSheet.copy(
                    registeringAlert = ApiState.LOADING
                )
            )
        }
        viewModelScope.launchApiRequest(
            coroutineName = "createRegisteringAlert",
            exceptionBlock = {
                _uiState.update {
                    it.copy(
                        alertBottomSheet = it.alertBottomSheet.copy(
                            registeringAlert = ApiState.IDLE,
                            alertToastData = ToastData(
                                type = ToastType.Error,
                                duration = ToastDuration.Short,
                                messageId = R.string.error_happened
                            )
                        )
                    )
                }
            }
        ) {
            val subscribeResponse = kmm.contactRepository.subscribeProductRestockAlert(
                BLGInputSubscribeProductRestockAlert(
                    offerId = offerId,
                    email = email
                )
            )
            val subscribed = subscribeResponse.checkResult()

            _uiState.update {
                it.copy(
                    alertBottomSheet = it.alertBottomSheet.copy(
                        registeringAlert = ApiState.IDLE,
                        alertToastData = if (subscribed) {
                            // The form submission is tracked only when the subscription succeeded.
                            trackFormSubmit()
                            ToastData(
                                type = ToastType.Success,
                                duration = ToastDuration.Short,
                                messageId = R.string.bottom_sheet_toast_success_message
                            )
                        } else {
                            ToastData(
                                type = ToastType.Error,
                                duration = ToastDuration.Short,
                                messageId = R.string.error_happened
                            )
                        }
                    )
                )
            }
        }
    }

    fun trackAlertBottomSheet(
        isError: Boolean = false
    ) {
        trackingRepo.trackScreenView(
            page = Page.PopinAlert,
            errorStatus = isError
        )
    }

    fun trackFormSubmit() {
        trackingRepo.trackFormSubmit(
            "alerte_retour_stock_produit",
            "alerte"
        )
    }

    /**
     * Shows the sheet, fills the default email, tracks the screen, then loads the alert
     * recommendations.
     */
    fun launchAlertBottomSheet() {
        showAlertBottomSheet(true)
        setDefaultUserEmail()
        trackAlertBottomSheet()
        findAlertRecommendation()
    }

    /**
     * Reacts to app-wide events: a screenshot opens the share dialog and a wishlist update shows
     * the toast and flags the status bar color.
     */
    suspend fun appEvent() {
        collectAppEventUseCase {

            when (it) {
                is AppEvent.Screenshot -> openScreenshotShareDialog()
                is AppEvent.WishlistUpdated -> {
                    updateWishlistInfos(wishlist = it.wishlist)
                    updateStatusBarColor(true)
                }

                else -> {
                    // ignored
                }
            }
        }
    }

    /**
     * Passes the bundle's pim id as the product id and the current product's lead offer id
     * alongside it.
     */
    fun navigateToBundleHome(bundle: Product) {
        deeplinkManager.navigate(
            internalPath = "bundle",
            arguments = bundleOf(
                "product_id" to bundle.pimId,
                "product_offer_id" to uiState.value.product?.leadOffer?.offerId
            )
        )
    }

    /**
     * All three display flags are false when the consent dialog is requested.
     */
    private suspend fun displayPrividexConsentIfNeeded(activity: FragmentActivity, profile: UserAccountInfo) {
        activity.showConsentMaxDialog(
            profile,
            kmm,
            forceDisplayRetailerChoices = false,
            forceDisplayCrossChoices = false,
            requireUserChoice = false,
        )
    }

    /**
     * Shows the lead offer's promise with its display data, then checks the Club+ advantage it
     * carries.
     */
    private fun showLeadPromise(promise: Promise, leadOffer: MerchantOffer, product: ElsaviaProduct) {
        // `getClubRediscover` must run after this write, since it reads the `leadPromiseData` just
        // stored.
        _uiState.value = _uiState.value.copy(
            leadPromise = promise,
            leadPromiseData = promise.getPromiseData(leadOffer, productPromiseMetadata = product.productPromiseMetadata),
            offer = leadOffer,
        )
        getClubRediscover()
    }

    /**
     * Returns the repository's promise for one marketplace offer, or null, which the caller drops.
     */
    private suspend fun marketPlacePromise(
        offer: MerchantOffer,
        dropRegionCode: String?,
        favoriteStoreCode: String?,
        lastZipCode: String?,
        userPosition: Location?,
    ): Promise? = productRepo.getPromise(
        offerId = offer.offerId,
        offerPrice = offer.price.current,
        favoriteAddressPostalCode = dropRegionCode,
        favoriteSiteId = favoriteStoreCode,
        lastEnteredPostalCode = lastZipCode,
        location = userPosition,
        userContext = userRepo.getUserContext(),
    )

    /**
     * Replaces the previous marketplace promise list.
     */
    private fun updatePromises(promises: List<Promise>) {
        _uiState.value = _uiState.value.copy(marketPlacePromises = promises)
    }

    private fun updatePaymentSimulation(
        paymentSimulationXTimes: PaymentSimulationInstallment?,
        paymentSimulationXTTC: PaymentSimulationInstallment?,
    ) {
        _uiState.value = _uiState.value.copy(
            paymentPay3x = paymentSimulationXTimes,
            paymentPay4x = paymentSimulationXTTC,
        )
    }

    private fun updateRecommendation(recommendations: Recommendations, feedbackPromises: Map<String, Boolean>) {
        _uiState.value = _uiState.value.copy(
            recommendations = recommendations,
            feedbackPromises = feedbackPromises,
        )
    }

    private fun updateComparatorList(items: List<ProductSummary>) {
        _uiState.value = _uiState.value.copy(comparatorList = items)
    }

    /**
     * Opens the cart sheet in its loading state while the item is being added.
     */
    private fun showCartSheetLoading(viewModel: ProductSheetViewModel) {
        // Clears any previous error message while the add is in progress.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            showCartBottomSheet = true,
            cartBottomSheetState = ApiState.LOADING,
            errorMessageStringId = null,
        )
    }

    /**
     * Once the item is in the cart: tracks it, shows the sheet with the recommendations and clears
     * the choices made for this add, so the next add asks again.
     */
    private fun showItemAddedToCart(
        product: ProductBase,
        bundleContent: List<ProductBase>?,
        cartItemRef: CartItemsCount,
        viewModel: ProductSheetViewModel,
        isInfinityMobileEnabled: Boolean,
        selectedInsurance: InsuranceServicePlan?,
        selectedInstallationService: InstallationServiceDialogChoice?,
        selectedAppleCarePlusPlan: AppleCarePlusServicesChoice?,
    ) {
        viewModel.trackItemAddedToCart(product, bundleContent)
        val state = viewModel._uiState.value
        // The pushes are rebuilt with no target offer, so each product keeps its previous cart
        // state or IDLE; every selection and forced display is reset to null.
        viewModel._uiState.value = state.copy(
            cartBottomSheetState = ApiState.IDLE,
            recommendedPushs = mapRecommendationsToRecommendedProductUi(state.recommendations, state.feedbackPromises),
            selectedServicesByOfferId = null,
            selectedInsurance = null,
            selectedAppleCarePlusPlan = null,
            insuranceServicesForcedDisplay = null,
            installationServiceForcedDisplay = null,
            appleCarePlusForcedDisplay = null,
        )
    }

    private fun showCartDialog(product: RecommendedProductsSummary, isAlert: Boolean) {
        // Tracking runs for alert and non-alert adds alike.
        trackItemAddedToCart(product)
        // From the alert sheet the recommendations stay in place; otherwise the cart sheet opens.
        if (!isAlert) {
            _uiState.value = _uiState.value.copy(
                showCartBottomSheet = true,
                cartBottomSheetState = ApiState.IDLE,
            )
        }
    }

    /**
     * Called after the buy-back line was added; it clears the estimation and shows a success
     * toast.
     */
    private fun clearBuyBackAfterAdd() {
        _uiState.value = _uiState.value.copy(buyBackEstimation = null)
        showToast(ToastType.Success, R.string.buy_back_cart_success)
    }

    /**
     * Also closes the buy-back confirmation dialog.
     */
    private fun deleteBuyBackEstimationUi() {
        _uiState.value = _uiState.value.copy(
            buyBackEstimation = null,
            showBuyBackConfirmationDialog = false,
        )
    }

    private fun updateFavoriteState() {
        // Toggles the flag rather than setting it, so it assumes the previous value matched the
        // wishlist.
        _uiState.value = _uiState.value.copy(isProductFavorite = !_uiState.value.isProductFavorite)
    }

    private fun updateAlertRecommendation(recommendations: Recommendations, feedbackPromises: Map<String, Boolean>) {
        // The alert sheet returns to IDLE with its recommendations and promise map, and the shown
        // pushes switch to the alert ones.
        _uiState.value = _uiState.value.copy(
            alertBottomSheet = _uiState.value.alertBottomSheet.copy(
                alertBottomSheetState = ApiState.IDLE,
                alertRecommendations = recommendations,
                alertFeedbackPromises = feedbackPromises,
            ),
            recommendedPushs = mapRecommendationsToRecommendedProductUi(recommendations, feedbackPromises, isAlt = true),
        )
    }

}
