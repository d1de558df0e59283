/*
 * Drives the other-offers pop-in for a product. initialize pairs each marketplace promise with the
 * matching offer of the product, then stores those pairs, the offer count and the product in one
 * StateFlow that the UI observes. Every action (price dialog, promise explanation, cart bottom
 * sheet) replaces that state with a copy, so fields it does not name are kept. addItemToCart moves
 * the cart sheet to LOADING, then to IDLE on success or to ERROR with a message resource on
 * failure. initialize should run before getProductMarketPlacePromise or loadMerchantPage, because
 * both read what it stores.
 */
package com.elsavia.ui.article.productsheet.otheroffers

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.nav.PromiseWebviewBehavior
import com.elsavia.core.utils.getPromiseData
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.PromiseData
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.MaxItemLimitException
import com.elsavia.data.utils.OneItemLimitException
import com.elsavia.data.utils.RateLimiterException
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.data.utils.webviewUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OtherOffersViewModel : ViewModel(), KoinComponent {
    private val deeplinkManager: DeepLinkManager by inject()
    private val cartRepo: CartRepo by inject()
    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val storeRepo: StoreRepo by inject()

    /**
     * The single holder of UI state; each update copies the current value, so concurrent updates
     * keep each other's fields.
     */
    private val _uiState = MutableStateFlow(OtherOffersUiState())
    val uiState: StateFlow<OtherOffersUiState> = _uiState

    /**
     * A promise is dropped when no offer in product.otherOffers has its offerId, and a null
     * product or null list gives no pairs. For example, promises for offers A and C with
     * otherOffers [A, B] store only A's pair. The second getPromiseData argument is true for
     * offers that are not marketplace offers.
     */
    fun initialize(product: Product?, marketPlacePromises: List<Promise>?) {
        val promises: MutableList<Pair<String, PromiseData>> = mutableListOf()
        marketPlacePromises?.forEach { promise ->
            val offer = product?.otherOffers?.find { it.offerId == promise.offerId }
            if (offer != null) {
                val promiseData = promise.getPromiseData(offer, !offer.isMarketPlace)
                promises.add(Pair(offer.offerId, promiseData))
            }
        }

        // The store fetch writes favoriteStore through its own copy of the state, so product and
        // promises set below are not lost.
        loadUserFavoriteStore()
        _uiState.value = uiState.value.copy(
            product = product,
            offersCount = product?.otherOffers.orEmpty().size,
            marketPlacePromises = promises
        )
    }

    fun getProductMarketPlacePromise(offer: MerchantOffer): PromiseData? {
        // Gives null when initialize stored no pair for this offer id; if ids repeat, the first
        // pair wins.
        return _uiState.value.marketPlacePromises?.find { it.first == offer.offerId }?.second
    }

    fun isProductBuyable(promiseData: PromiseData): Boolean {
        return promiseData.isBuyableApp
    }

    fun addItemToCart(product: Product, offer: MerchantOffer) {
        trackingRepo.trackPianoAddToCart(Page.MultiOffersPopIn, product, offer = offer)
        // The sheet opens in LOADING before the request starts, so progress shows while the cart
        // call runs.
        _uiState.value = uiState.value.copy(showCartBottomSheet = true, cartBottomSheetState = ApiState.LOADING)
        viewModelScope.launchApiRequest(
            coroutineName = "addItemToCart",
            exceptionBlock = { e ->
                val errorRes = when (e) {
                    is RateLimiterException -> com.elsavia.core.R.string.feedback_rate_limiter_error
                    is OneItemLimitException -> com.elsavia.core.R.string.feedback_one_item_limit_error
                    is MaxItemLimitException -> com.elsavia.core.R.string.feedback_item_limit_error
                    else -> com.elsavia.core.R.string.feedback_error
                }

                _uiState.value = uiState.value.copy(cartBottomSheetState = ApiState.ERROR, errorMessageStringId = errorRes)
            },
            executableBlock = {
                val anonymousCart = if (userRepo.isUserLogged) null else cartRepo.getAnonymousCart()
                cartRepo.addItemToCart(product.pimId, offer, anonymousCart = anonymousCart)
                trackingRepo.sendAppsFlyerAddItemToCart(product)
                trackingRepo.trackBatchProduct("added_item_cart", product, offer)
                withContext(Dispatchers.Main) {
                    // The sheet stays shown after success and only its state changes to IDLE, on
                    // the main dispatcher.
                    _uiState.value = uiState.value.copy(cartBottomSheetState = ApiState.IDLE)
                }
            }
        )
    }

    fun changeShowPriceDialogState(show: Boolean, priceType: PriceType? = null) {
        // Only opening the dialog for NEW prices is tracked. Closing passes show=false, and the
        // default clears priceDialogType to null.
        if (show && priceType == PriceType.NEW) {
            trackingRepo.trackCSQScreen("Produit", "Page produit - Autres offres disponibles - prix du neuf", true)
        }
        _uiState.value = uiState.value.copy(showPriceDialog = show, priceDialogType = priceType)
    }

    fun changeShowPromiseEstimationExplanationState(show: Boolean) {
        _uiState.value = uiState.value.copy(showPromiseEstimationExplanation = show)
    }

    fun changeShowCartBottomSheetState(show: Boolean) {
        _uiState.value = uiState.value.copy(showCartBottomSheet = show)
    }

    fun goToCart() {
        deeplinkManager.navigate("cart")
    }

    private fun loadUserFavoriteStore() {
        // When no favorite shop code is set, the fetch is skipped and favoriteStore keeps its
        // current value.
        if (userRepo.favoriteShopCode != null) {
            viewModelScope.launchApiRequest(
                coroutineName = "getFavoriteStore",
                executableBlock = {
                    // Read the state only once the coordinates have been fetched
                    val favoriteStore = storeRepo.getCoordinates()
                        .first { it.code == userRepo.favoriteShopCode }
                    _uiState.value = uiState.value.copy(favoriteStore = favoriteStore)
                }
            )
        }
    }

    fun isMerchantElsavia(offer: MerchantOffer, elsaviaName: String): Boolean {
        // Case-insensitive match, e.g. "ELSAVIA" and "Elsavia" give true.
        return offer.merchantName.lowercase() == elsaviaName.lowercase()
    }

    fun loadMerchantPage(context: Context, offer: MerchantOffer) {
        // A null or blank slug opens nothing.
        offer.merchantSlug.takeIfNotBlank()?.let { slug ->
            val bundle = Bundle().apply {
                putString("webview_url", context.webviewUrl(slug))
                putString("webview_title", offer.merchantName)
                // A null product gives the webview behaviour a null product.
                putParcelable("webview_behavior", PromiseWebviewBehavior(uiState.value.product as ElsaviaProduct?))
            }
            deeplinkManager.navigate("webview", arguments = bundle)
        }
    }

    /**
     * Each call sends both a screen view and a CSQ screen event for the pop-in.
     */
    fun trackScreenView() {
        trackingRepo.trackScreenView(Page.MultiOffersPopIn)
        trackingRepo.trackCSQScreen("Produit", "Page produit - Autres offres disponibles", true)
    }
}
