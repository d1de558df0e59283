/*
 * Backs the buy-again screen. It keeps one UI state flow for the screen to observe, opens other
 * screens through the deep-link manager, sends analytics events and adds products to the cart.
 * Adding to the cart runs in viewModelScope. It opens the cart bottom sheet in a loading state,
 * then moves it to idle, or to error with a message chosen from the exception type. Every state
 * change copies the current value, so fields that are not named keep their values.
 */
package com.elsavia.ui.account.buyagain

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.PromiseData
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.getPromiseData
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.MaxItemLimitException
import com.elsavia.data.utils.OneItemLimitException
import com.elsavia.data.utils.RateLimiterException
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Dependencies are resolved through Koin's inject delegate, which is lazy, so each one is fetched
 * from the container the first time it is used.
 */
class BuyAgainViewModel : ViewModel(), KoinComponent {

    private val deepLinkManager: DeepLinkManager by inject()
    private val cartRepo: CartRepo by inject()
    private val tracking: UserTrackingRepo by inject()
    private val userRepo: UserRepo by inject()
    private val productRepo: ProductRepo by inject()
    private val geolocation: GetUserPositionUseCase by inject()
    private val storeRepo: StoreRepo by inject()
    private val countryUtils: CountryUtils by inject()

    /**
     * This is the only writable copy of the screen state. All updates replace it with a copy of
     * the current value, so no field is lost when another is changed.
     */
    private val _uiState = MutableStateFlow(BuyAgainUiState())
    /**
     * This is exposed as a read-only StateFlow, so observers can collect the state but cannot
     * write to it.
     */
    val uiState: StateFlow<BuyAgainUiState> = _uiState

    fun init(listSuggested: List<String>) {
        trackScreenView()
    }

    /**
     * The id goes in the Bundle under "product_id" for the "product" internal path.
     */
    fun displayProduct(productId: String) {
        deepLinkManager.navigate(
            internalPath = "product",
            arguments = Bundle().apply {
                putString("product_id", productId)
            }
        )
    }

    /**
     * This sends two screen events per call: the generic page event for Page.BuyAgain and a second
     * event with fixed labels.
     */
    fun trackScreenView() {
        tracking.trackScreenView(page = Page.BuyAgain)
        tracking.trackCSQScreen("Espace client", "Mes achats terminés - plus d'infos - acheter à nouveau", true)
    }

    /**
     * Every click is reported with Page.BuyAgain as its source. Category, label and action stay
     * null unless the caller passes them.
     */
    fun trackNavigation(route: String, category: String? = null, label: String? = null, action: String? = null) {
        tracking.trackClickNavigation(source = Page.BuyAgain, clickName = route, category = category, label = label, action = action)
    }

    /**
     * The whole product goes in the Bundle as a Parcelable under "product", not just its id.
     */
    fun goToReviews(product: ProductBase) {
        deepLinkManager.navigate(
            internalPath = "product_reviews",
            arguments = Bundle().apply {
                putParcelable("product", product)
            }
        )
    }

    /**
     * Only showCartBottomSheet changes here. cartBottomSheetState and errorMessageStringId keep
     * their last values.
     */
    fun changeCartBottomSheetVisibility(visibility: Boolean) {
        _uiState.value = _uiState.value.copy(showCartBottomSheet = visibility)
    }

    private fun loadPromise(merchantOffers: List<MerchantOffer>) {
        viewModelScope.launchApiRequest(
            "loadPromise",
            exceptionBlock = { throwable ->
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.ERROR
                )
                Timber.w(throwable, "Error while loading promises for buy again content")
            }
        ) {
            val promises = mutableMapOf<String, PromiseData>()

            val location = loadUserFavoriteStore()
            val merchantOfferList = merchantOffers.distinctBy { it.offerId }
            if (merchantOfferList.isEmpty()) return@launchApiRequest

            val profile = userRepo.profile
            val promiseList =
                productRepo.getPromiseList(
                    offers = merchantOfferList,
                    favoriteAddressPostalCode = profile?.defaultAddress()?.zipCode,
                    favoriteSiteId = profile?.favoriteStore(),
                    lastEnteredPostalCode = userRepo.lastZipCode,
                    location = geolocation.lastUserLocation,
                    locationPostalCode = geolocation.lastLocationAdress?.postalCode,
                    countryCode = countryUtils.getPostalAndCountryCode(
                        userRepo.isUserLogged,
                        userRepo.favoriteShopCode,
                        geolocation.lastLocationAdress,
                        location?.postalCode,
                        userRepo.lastZipCode,
                        userRepo.profile?.defaultAddress()
                    ).second,
                    userContext = userRepo.getUserContext()
                )

            promiseList?.forEach { promise ->
                merchantOfferList.firstOrNull { merchantOffer ->
                    merchantOffer.offerId == promise.offerId
                }?.let { merchantOffer ->
                    promises[promise.offerId] = promise.getPromiseData(merchantOffer)
                }
            }

            _uiState.value = _uiState.value.copy(
                apiState = ApiState.IDLE,
                promisesList = promises
            )
        }
    }

    private suspend fun loadUserFavoriteStore(): SiteLocation? {
        userRepo.favoriteShopCode ?: return null
        try {
            val storeCoordinates = storeRepo.getCoordinates()
            return storeCoordinates.first {
                it.code == userRepo.favoriteShopCode
            }
        } catch (e: Exception) {
            Timber.w(e, "Error while loading promises for home sponsored content")
        }
        return null
    }

    fun addToCart(product: Product) {
        // This handler runs for failures of the request block, including a throwing addItemToCart.
        // It sets the sheet to ERROR and stores a string resource id for the screen to show.
        viewModelScope.launchApiRequest(
            "addToCart",
            exceptionBlock = { throwable ->
                val feedbackMessageId = when (throwable) {
                    is RateLimiterException -> {
                        R.string.feedback_rate_limiter_error
                    }

                    is OneItemLimitException -> {
                        R.string.feedback_one_item_limit_error
                    }

                    is MaxItemLimitException -> {
                        R.string.feedback_item_limit_error
                    }

                    else -> {
                        R.string.feedback_error
                    }
                }
                _uiState.value =
                    _uiState.value.copy(
                        cartBottomSheetState = ApiState.ERROR,
                        errorMessageStringId = feedbackMessageId
                    )
            }
        ) {
            // The sheet is shown in LOADING before the network call. This gives immediate feedback
            // and means an error later lands in a sheet that is already visible.
            _uiState.value = _uiState.value.copy(
                showCartBottomSheet = true,
                cartBottomSheetState = ApiState.LOADING
            )
            // The product is identified by its pimId plus the offerId of its lead offer. If this
            // call throws, nothing below runs, so the sheet never reaches IDLE and no tracking
            // events are sent.
            cartRepo.addItemToCart(
                product.pimId,
                product.leadOffer.offerId
            )
            // The IDLE update is made on the main dispatcher, whatever dispatcher the request
            // block ran on.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    cartBottomSheetState = ApiState.IDLE
                )
            }

            // These four events only go out after a successful add. They run in sequence, so an
            // exception in one stops the ones after it.
            tracking.trackAddToCart(product)
            tracking.trackPianoAddToCartBuyAgain(Page.BuyAgain, product)
            tracking.sendAppsFlyerAddItemToCart(product)
            tracking.trackBatchProduct("added_item_cart", product)
        }
    }

    /**
     * This opens the cart, then hides the bottom sheet through the same path the screen uses to
     * close it.
     */
    fun goToCart() {
        deepLinkManager.navigate("cart")
        changeCartBottomSheetVisibility(false)
    }
}
