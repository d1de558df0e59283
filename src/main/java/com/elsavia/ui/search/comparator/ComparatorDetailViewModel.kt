/*
 * Drives a product comparison screen by holding one ComparatorDetailUiState in a StateFlow and
 * replacing it with a copy on every action. initialize stores the raw comparison list. It then
 * starts a background request that fetches the favorite store and the delivery promises for each
 * lead offer, and pairs every matched product with its promise data in the UI list. Cart, removal
 * and clearing actions call repositories and set flags, and removal and clearing broadcast a
 * ComparatorUpdatedEvent. appEvent feeds those events back into initialize, so a change made
 * elsewhere reloads this screen.
 */
package com.elsavia.ui.search.comparator

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.getPromiseData
import com.elsavia.core.utils.isBundle
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.product.CatalogRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.CollectAppEventUseCase
import com.elsavia.data.usecase.EmitAppEventUseCase
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.MaxItemLimitException
import com.elsavia.data.utils.OneItemLimitException
import com.elsavia.data.utils.RateLimiterException
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ComparatorDetailViewModel : ViewModel(), KoinComponent {

    private val catalogRepo: CatalogRepo by inject()
    private val productRepo: ProductRepo by inject()
    private val userRepo: UserRepo by inject()
    private val geolocation: GetUserPositionUseCase by inject()
    val deepLinkManager: DeepLinkManager by inject()
    private val cartRepo: CartRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val storeRepo: StoreRepo by inject()
    private val countryUtils: CountryUtils by inject()
    private val emitAppEventUseCase: EmitAppEventUseCase by inject()
    private val collectAppEventUseCase: CollectAppEventUseCase by inject()

    /**
     * uiState exposes this same flow read-only. Every write goes through copy, so fields an action
     * does not touch keep their values.
     */
    private val _uiState = MutableStateFlow(ComparatorDetailUiState())
    val uiState = _uiState as StateFlow<ComparatorDetailUiState>

    /**
     * LOADING and the input list are set together, so the screen can render before promises
     * arrive. If the request block fails, the error lambda logs and sets ERROR, leaving the
     * previous productComparisonUiList in place. On success, IDLE and the built list are posted on
     * the main dispatcher.
     */
    fun initialize(productsComparison: List<ProductComparison>, listName: String?) {
        _uiState.value = uiState.value.copy(
            apiState = ApiState.LOADING,
            productsComparison = productsComparison,
            comparatorIdentifier = listName
        )
        viewModelScope.launchApiRequest("getProducts", {
            Timber.w(it)
            _uiState.value = uiState.value.copy(
                apiState = ApiState.ERROR
            )
        }) {
            // This only launches a separate request and returns at once, so favoriteStore may
            // still be null when loadProductsComparison reads it for the country code.
            loadUserFavoriteStore()
            val productComparisonUiList = loadProductsComparison(productsComparison)
            withContext(Dispatchers.Main) {
                _uiState.value = uiState.value.copy(
                    apiState = ApiState.IDLE,
                    productComparisonUiList = productComparisonUiList
                )
            }
        }
    }

    /**
     * A null list is ignored. Any non-null list, even an empty one, triggers a full reload
     * including the promise request.
     */
    fun updateComparatorList(newList: List<ProductComparison>?, listName: String?) {
        newList?.let {
            initialize(
                productsComparison = newList,
                listName = listName
            )
        }
    }

    /**
     * The result follows the order of the promise response, not the input order, and a product
     * whose offer gets no promise detail is left out. It returns an empty list when products is
     * null, when no user context is available, or when the promise call returns null.
     */
    private suspend fun loadProductsComparison(products: List<ProductComparison>?): List<ProductComparisonUi> {
        val productComparisonUi = mutableListOf<ProductComparisonUi>()
        if (products == null) return productComparisonUi
        // Promises are requested once per distinct lead offer
        val leadProductOffer = products.map { it.product.leadOffer }.distinctBy { it.offerId }
        val userProfile = userRepo.profile
        // Only the second element of the pair returned by getPostalAndCountryCode is passed, as
        // the country code.
        productRepo.getPromiseList(
            offers = leadProductOffer,
            favoriteAddressPostalCode = userProfile?.defaultAddress()?.zipCode,
            favoriteSiteId = userProfile?.favoriteStore(),
            lastEnteredPostalCode = userRepo.lastZipCode,
            location = geolocation.lastUserLocation,
            locationPostalCode = geolocation.lastLocationAdress?.postalCode,
            countryCode = countryUtils.getPostalAndCountryCode(
                isUserLogged = userRepo.isUserLogged,
                favoriteStoreId = userRepo.favoriteShopCode,
                lastLocationAdress = geolocation.lastLocationAdress,
                favoriteStorePostalCode = _uiState.value.favoriteStore?.postalCode,
                lastZipCode = userRepo.lastZipCode,
                userDefaultAddress = userRepo.profile?.defaultAddress()
            ).second,
            userContext = userRepo.getUserContext() ?: return productComparisonUi
        )?.forEach { promiseDetail ->
            val refOffer = leadProductOffer.find { it.offerId == promiseDetail.offerId }
            // Promise details whose offerId matches none of the requested offers are skipped.
            refOffer?.let { refOfferItem ->
                val productMetadata =
                    products.find { it.product.leadOffer.offerId == refOfferItem.offerId }?.product?.productPromiseMetadata
                val promiseData =
                    promiseDetail.getPromiseData(refOfferItem, productPromiseMetadata = productMetadata)
                // Metadata is looked up by offerId, but the product itself is matched by equality
                // of the whole offer. find returns the first match, so each matching promise
                // detail adds one row. For example, if products A and B share offer 7, a single
                // detail for offer 7 yields one row, for A.
                products.find { it.product.leadOffer == refOfferItem }?.let { productComparison ->
                    productComparisonUi.add(
                        ProductComparisonUi(
                            productComparison = productComparison,
                            promiseData = promiseData
                        )
                    )
                }
            }
        }
        return productComparisonUi
    }

    /**
     * This runs only when a favorite shop code is saved. It picks the store with that code from
     * all store coordinates and writes it into the state.
     */
    private fun loadUserFavoriteStore() {
        if (userRepo.favoriteShopCode != null) {
            viewModelScope.launchApiRequest("getFavoriteStore") {
                val stores = storeRepo.getCoordinates()
                val favoriteStore = stores.first { it.code == userRepo.favoriteShopCode }
                _uiState.value = uiState.value.copy(
                    favoriteStore = favoriteStore
                )
            }
        }
    }

    fun trackScreenView(page: Page = Page.ComparatorDetail, errorStatus: Boolean = false) {
        trackingRepo.trackScreenView(
            page = page,
            errorStatus = errorStatus
        )
    }

    /**
     * Sends the standard screen view without the error flag, followed by a second screen event
     * with a fixed category and name.
     */
    fun trackScreen(page: Page = Page.ComparatorDetail) {
        trackScreenView(
            page = page,
            errorStatus = false
        )
        trackingRepo.trackCSQScreen(
            screenCategory = "Page List",
            screenName = "Page List - Comparateur"
        )
    }

    /**
     * Returns true when the flag is true or null; only an explicit false disables the toggle.
     */
    fun isToggleEnabled() = catalogRepo.toggleEnabled != false

    /**
     * The cart sheet opens in LOADING before the request so progress is visible. On failure the
     * sheet becomes ERROR and the message is picked by exception type: a RateLimiterException
     * shows the rate limiter text, and any unlisted exception shows the generic feedback error.
     */
    fun addItemToCart(product: ProductSummary) {
        trackingRepo.trackPianoAddToCart(Page.ComparatorDetail, product)
        trackScreenView(Page.ComparatorAddToCartPopIn)
        _uiState.value = uiState.value.copy(
            showCartBottomSheet = true,
            cartBottomSheetState = ApiState.LOADING
        )
        viewModelScope.launchApiRequest("addItemToCart", {
            _uiState.value = uiState.value.copy(
                cartBottomSheetState = ApiState.ERROR,
                errorMessageStringId = when (it) {
                    is RateLimiterException -> R.string.feedback_rate_limiter_error
                    is OneItemLimitException -> R.string.feedback_one_item_limit_error
                    is MaxItemLimitException -> R.string.feedback_item_limit_error
                    else -> R.string.feedback_error
                }
            )
        }) {
            // Logged-in users pass no anonymous cart, while guests first fetch theirs.
            val anonymousCart: AnonymousCart? =
                if (userRepo.isUserLogged) null else cartRepo.getAnonymousCart()
            cartRepo.addItemToCart(
                product.pimId,
                product.leadOffer,
                anonymousCart = anonymousCart
            )
            // These tracking calls run only after addItemToCart returns without throwing.
            trackingRepo.sendAppsFlyerAddItemToCart(product)
            trackingRepo.trackBatchProduct("added_item_cart", product)
            withContext(Dispatchers.Main) {
                _uiState.value = uiState.value.copy(cartBottomSheetState = ApiState.IDLE)
            }
        }
    }

    /**
     * Switches between showing all attributes and only the differing ones, and tracks the new
     * value.
     */
    fun updateHighlightState(value: Boolean) {
        trackingRepo.trackClickToggleHighlight(value)
        _uiState.value = uiState.value.copy(
            showOnlyDifferences = value
        )
    }

    /**
     * Does nothing unless the product is in the current UI list, matched by lead offer id. The
     * copy without that product is built before the request starts.
     */
    fun removeProductFromComparator(productComparison: ProductComparison) {
        trackingRepo.trackDeleteProductFromComparator(Page.ComparatorDetail)
        val currentState = uiState.value
        currentState.productComparisonUiList?.find {
            it.productComparison.product.leadOffer.offerId == productComparison.product.leadOffer.offerId
        }?.let { productUi ->
            val updatedWebList: MutableList<ProductComparisonUi>? =
                currentState.productComparisonUiList?.toMutableList()
            updatedWebList?.remove(productUi)
            // The repository returns the remaining comparison list, which is broadcast as a
            // ComparatorUpdatedEvent. Because appEvent routes that event into initialize, this
            // screen's own collector can reload from it as well.
            viewModelScope.launchApiRequest(
                coroutineName = "removeProductFromComparator",
                executableBlock = {
                    val newList = catalogRepo.removeProductFromComparator(
                        comparatorIdentifier = uiState.value.comparatorIdentifier.toString(),
                        productId = productComparison.product.leadOffer.offerId
                    )
                    emitAppEventUseCase(
                        AppEvent.ComparatorUpdatedEvent(
                            newList = newList,
                            listName = _uiState.value.comparatorIdentifier
                        )
                    )
                    withContext(Dispatchers.Main) {
                        // The new state is built from the snapshot taken when removal began, not
                        // from the latest state value.
                        _uiState.value = currentState.copy(
                            productsComparison = newList,
                            productComparisonUiList = updatedWebList
                        )

                        // With fewer than two products there is nothing left to compare, so the
                        // displayer goes back. For example, removing one of two products leaves a
                        // size of 1 and closes the screen.
                        if (updatedWebList != null && updatedWebList.size < 2) {
                            deepLinkManager.displayer?.back()
                        }
                    }
                }
            )
        }
    }

    /**
     * Bundles and single products use different routes, and both receive the product id under
     * "product_id".
     */
    fun goToProduct(product: ProductSummary) {
        val params = Bundle().apply {
            putString("product_id", product.id)
        }
        val deepLinkRoute = if (product.isBundle()) {
            "bundle"
        } else {
            "product"
        }
        deepLinkManager.navigate(
            internalPath = deepLinkRoute,
            arguments = params
        )
    }

    /**
     * The repository call and the state reset happen immediately. The empty list is broadcast
     * afterwards in a coroutine, and a collector passes it to initialize, because an empty list is
     * not null.
     */
    fun clearComparator() {
        catalogRepo.removeAllProductsFromComparator(uiState.value.comparatorIdentifier.toString())
        trackingRepo.trackClearComparator(Page.ComparatorDetail)
        _uiState.value = uiState.value.copy(
            apiState = ApiState.IDLE,
            showOnlyDifferences = false,
            productsComparison = null,
            productComparisonUiList = null
        )
        viewModelScope.launch {
            emitAppEventUseCase(
                AppEvent.ComparatorUpdatedEvent(
                    newList = emptyList(),
                    listName = _uiState.value.comparatorIdentifier
                )
            )
        }
    }

    /**
     * Navigates first and then hides the sheet, so it is not still shown on return.
     */
    fun goToCart() {
        deepLinkManager.navigate("cart")
        changeCartBottomSheetVisibility(false)
    }

    fun changeCartBottomSheetVisibility(show: Boolean) {
        _uiState.value = uiState.value.copy(
            showCartBottomSheet = show
        )
    }

    /**
     * The string is parsed as a Uri. Nothing is shown when no displayer is attached.
     */
    fun showPdf(pdf: String) {
        deepLinkManager.displayer?.displayPdf(Uri.parse(pdf))
    }

    fun openSearch() {
        deepLinkManager.navigate("search")
    }

    fun changeShowPromiseEstimationExplanationState(show: Boolean) {
        _uiState.value = uiState.value.copy(
            showPromiseEstimationExplanation = show
        )
    }

    /**
     * Other event types are ignored. Each ComparatorUpdatedEvent reloads the screen through
     * updateComparatorList with the event's list and name.
     */
    suspend fun appEvent() {
        collectAppEventUseCase { event ->
            if (event is AppEvent.ComparatorUpdatedEvent) {
                updateComparatorList(event.newList, event.listName)
            }
        }
    }
}
