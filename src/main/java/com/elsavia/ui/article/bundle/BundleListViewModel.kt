/*
 * Drives a screen that lists the bundles of one product and lets the user open them or add them to
 * the cart. All screen state lives in one StateFlow, and each method replaces it with a copy. The
 * initialize method stores the product, starts creating an anonymous cart for a guest who has
 * none, then loads the bundles. Adding a bundle opens the cart bottom sheet in a loading state,
 * calls the cart repo and tracking, and turns failures into a message string id. Navigation goes
 * through the deep link manager, with ids passed in a Bundle.
 */
package com.elsavia.ui.article.bundle

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.MaxItemLimitException
import com.elsavia.data.utils.OneItemLimitException
import com.elsavia.data.utils.RateLimiterException
import com.elsavia.data.utils.launchApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class BundleListViewModel : ViewModel(), KoinComponent {

    private val deeplinkManager by inject<DeepLinkManager>()

    private val productRepo by inject<ProductRepo>()
    private val userRepo by inject<UserRepo>()
    private val cartRepo by inject<CartRepo>()
    private val tracking by inject<UserTrackingRepo>()

    /**
     * Every update copies the current value, so fields not named in a copy keep their previous
     * value.
     */
    private val _uiState = MutableStateFlow(BundleListUiState())
    val uiState: StateFlow<BundleListUiState> = _uiState

    fun initialize(productId: String, totalBundles: Int, page: Page.Product? = null) {
        // Stores the product before loading, because loadBundles reads the id from the state. The
        // page is the sheet of the product whose bundles are listed; the add-to-cart events use it.
        _uiState.value = _uiState.value.copy(productId = productId, totalBundles = totalBundles, page = page)
        setUpAnonymousCart()
        loadBundles()
    }

    fun loadBundles() {
        // Until initialize has set a product id, nothing is loaded and the state stays as it is.
        val productId = _uiState.value.productId ?: return
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        // The first lambda runs on failure and marks the list as errored. The bundles already in
        // state are kept.
        viewModelScope.launchApiRequest("loadBundles", {
            Timber.e("error loading bundles for $productId")
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
        }, executableBlock = {
            val bundles = productRepo.getBundles(productId)
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    bundles = bundles,
                    totalBundles = bundles.size
                )
            }
        })
    }

    fun changeCartBottomSheetVisibility(visible: Boolean) {
        _uiState.value = _uiState.value.copy(showCartBottomSheet = visible)
    }

    fun addBundleToCart(bundle: Product) {
        // The sheet opens right away so it can show the loading state while the request runs.
        _uiState.value = _uiState.value.copy(cartBottomSheetState = ApiState.LOADING, showCartBottomSheet = true)
        viewModelScope.launchApiRequest("addItemToCart", {
            // Exceptions that are not listed fall back to the generic error message.
            val message = when (it) {
                is RateLimiterException -> R.string.feedback_rate_limiter_error
                is OneItemLimitException -> R.string.feedback_one_item_limit_error
                is MaxItemLimitException -> R.string.feedback_item_limit_error
                else -> R.string.feedback_error
            }
            _uiState.value = _uiState.value.copy(cartBottomSheetState = ApiState.ERROR, errorMessageStringId = message)
        }, executableBlock = {
            // Guests add to their stored anonymous cart, logged-in users to their account cart.
            val cart: AnonymousCart? = if (userRepo.isUserLogged) null else cartRepo.getAnonymousCart()
            cartRepo.addItemToCart(
                bundle.pimId,
                bundle.leadOffer,
                anonymousCart = cart
            )
            tracking.sendAppsFlyerAddItemToCart(bundle)
            tracking.trackBatchProduct("added_item_cart", bundle)
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(cartBottomSheetState = ApiState.IDLE)
                // The add-to-cart events are sent only after the item was added successfully.
                trackItemAddedToCart(bundle)
            }
        })
    }

    fun goToCart() {
        deeplinkManager.navigate("cart")
        // The sheet is closed after navigating, so it is not still open when the user comes back.
        changeCartBottomSheetVisibility(false)
    }

    fun goToBundle(bundle: Product) {
        val args = Bundle()
        // Bundles are opened by their pimId under the same product_id key that goToProduct fills
        // with a ProductBase id.
        args.putString("product_id", bundle.pimId)
        deeplinkManager.navigate("bundle", args)
    }

    fun goToProduct(product: ProductBase) {
        val args = Bundle()
        args.putString("product_id", product.id)
        deeplinkManager.navigate("product", args)
    }

    internal fun trackItemAddedToCart(product: ProductBase) {
        // Without the product page given to initialize, neither add-to-cart event is sent.
        val page = _uiState.value.page ?: return

        tracking.trackAddToCart(product)
        tracking.trackPianoAddToCart(page, product)
    }

    private fun setUpAnonymousCart() {
        // Logged-in users use their account cart and an existing anonymous cart is reused, so a
        // cart is created only for a guest without one.
        if (userRepo.isUserLogged || cartRepo.hasAnonymousCart()) return

        // The new cart is saved through the cart repo, which addBundleToCart reads for guests. No
        // error handler is passed here.
        viewModelScope.launchApiRequest("anonymousCart", executableBlock = {
            val anonymousCart = cartRepo.createUserAnonymousCart()
            cartRepo.saveAnonymousCart(anonymousCart)
        })
    }
}
