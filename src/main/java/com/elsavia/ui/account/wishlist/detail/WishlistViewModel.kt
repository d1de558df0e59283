/*
 * Drives a wishlist detail screen. All screen data lives in one MutableStateFlow, and every action
 * replaces it with a copy. init reads the stored wishlist, orders its items, and loads product
 * summaries plus delivery promises for the first page of ten; loadMoreProducts then appends later
 * pages, using startIndex as the cursor. Each remote action (delete, clear, remove, rename, add to
 * cart) goes through launchApiRequest, and a failure records which action failed so that
 * retryLastFailedAction can run it again. The screen must keep appEvent collecting so that
 * wishlist updates made elsewhere reload this list.
 */
package com.elsavia.ui.account.wishlist.detail

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.WishlistToastContent
import com.elsavia.core.utils.getPromiseData
import com.elsavia.core.utils.isBundle
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.models.wishlist.Wishlist
import com.elsavia.data.models.wishlist.WishlistWithProducts
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.repo.wishlist.WishlistRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.CollectAppEventUseCase
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.MaxItemLimitException
import com.elsavia.data.utils.OneItemLimitException
import com.elsavia.data.utils.RateLimiterException
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.ui.account.wishlist.common.WishlistFailedAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import kotlin.math.min

class WishlistViewModel: ViewModel(), KoinComponent {

    companion object {
        /**
         * Page size for both the first load and each later page. With 23 items the pages are 0..9,
         * 10..19 and 20..22.
         */
        const val NB_PRODUCT_PER_PAGE = 10
    }

    private val collectAppEventUseCase: CollectAppEventUseCase by inject()
    private val userRepo: UserRepo by inject()
    private val productRepo: ProductRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val geolocation: GetUserPositionUseCase by inject()
    private val cartRepo: CartRepo by inject()
    private val storeRepo: StoreRepo by inject()
    /**
     * Used only to resolve the toast string in updateWishlistInfos.
     */
    private val context: Context by inject()
    private val countryUtils: CountryUtils by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    internal val wishlistRepo: WishlistRepo by inject()
    internal val tracking: UserTrackingRepo by inject()
    /**
     * Stops a second page request from starting while one is still running. loadMoreProducts sets
     * it, and the error handler clears it. On success the flag is left to LoadMoreProductsUpdate,
     * which receives this view model.
     */
    internal var isLoadingMoreContent: Boolean = false
    /**
     * Internal rather than private, so it can be written from outside this class within the
     * module. Every write replaces the whole state with a copy.
     */
    internal val _uiState: MutableStateFlow<WishlistUiState> = MutableStateFlow(WishlistUiState())
    val uiState: StateFlow<WishlistUiState> = _uiState
    internal val page = Page.Wishlist

    fun init(wishlistId: Long) {

        // Reset data
        _uiState.value = _uiState.value.copy( apiState = ApiState.LOADING, wishlistId = wishlistId, wishlist = null, startIndex = 0, productList = null) // Reset the data

        // Read after the reset above, so this is always 0 and the first page starts at the first
        // ordered item.
        val initialStartIndex = uiState.value.startIndex
        // The error lambda marks the failure as FETCH, so a retry calls init again with the stored
        // wishlistId.
        viewModelScope.launchApiRequest("getWishlist", {
            Timber.e(it)
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR, wishlistFailedAction = WishlistFailedAction.FETCH)
        }) {

            // Load user store
            loadUserFavoriteStore()

            // Load liste data
            val wishlistFromLocal = wishlistRepo.getWishlist(wishlistId)
            // When the wishlist is not stored locally, the screen navigates back only if a
            // displayer is set. apiState is not changed on this path.
            if (wishlistFromLocal == null) {
                deepLinkManager.displayer?.let { deepLinkManager.back(it) }
            } else {
                loadWishlistInfos(wishlistFromLocal, initialStartIndex)
            }
        }
        // Called right away, without waiting for the launched load to finish.
        setCurrentPageUseCase(Page.Wishlist)
    }

    /**
     * Sets needToGoBack even when no wishlist is loaded, because the repo call is skipped but the
     * final state copy still runs.
     */
    fun deleteWishlist() {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest("deleteWishlist", {
            Timber.e(it)
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR, wishlistFailedAction = WishlistFailedAction.DELETE)
        }) {
            uiState.value.wishlist?.let {
                wishlistRepo.deleteWishList(it)
            }

            // Closes both the options sheet and the delete dialog so that neither is shown when
            // the screen goes back.
            _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, needToGoBack = true, showWishlistOptions = false, showDeleteWishlistDialog = false)
        }
    }

    /**
     * Re-sorts the whole wishlist on every call and slices the next page from startIndex. Because
     * startIndex already counts the first page, the second call asks for items 10..19.
     */
    fun loadMoreProducts() {
        val wishlistItems = uiState.value.wishlist?.products ?: listOf()
        val orderedItems = wishlistItems.sortedWith(LoadMoreProductsAddedAtComparator()).map { it.productItemId }

        val startIndex = uiState.value.startIndex
        // All three checks are needed. Without the flag, rapid scroll events would load the same
        // slice twice, and without the bound check subList would throw once every item is loaded.
        if (!isLoadingMoreContent && orderedItems.isNotEmpty() && startIndex < orderedItems.size) {
            _uiState.value = _uiState.value.copy(listState = ApiState.LOADING)
            isLoadingMoreContent = true
            // min clips the last page; with 23 items and startIndex 20 the slice is 20..22.
            val items = orderedItems.subList(startIndex, min(startIndex + NB_PRODUCT_PER_PAGE, orderedItems.size))
            viewModelScope.launchApiRequest("Load wishlist next page", {
                Timber.e(it)
                isLoadingMoreContent = false /* hide item loader */
            }) {
                // The result can be shorter than items, because products with no matching promise
                // are dropped in loadPage.
                val productsWithPromise = loadPage(items)
                val mutableProductList = uiState.value.productList.orEmpty().toMutableList()
                mutableProductList.addAll(productsWithPromise)
                // The merged list and the state update are applied on the main dispatcher.
                withContext(Dispatchers.Main) {
                    LoadMoreProductsUpdate(this@WishlistViewModel, mutableProductList).update()
                }
            }
        }
    }

    /**
     * Sorts with its own comparator and loads only the slice starting at startIndex. It then
     * stores the wishlist, its name as the editable name, and the first page.
     */
    private suspend fun loadWishlistInfos(wishlist: WishlistWithProducts, startIndex: Int) {
        val orderedItems = wishlist.products.sortedWith(LoadWishlistInfosAddedAtComparator()).map { it.productItemId }
        // When the wishlist is empty the slice is subList(0, 0), loadPage returns an empty list,
        // and the screen still goes IDLE.
        val firstPageItems = orderedItems.subList(startIndex, min(startIndex + NB_PRODUCT_PER_PAGE, orderedItems.size))
        val productWithPromiseList = loadPage(firstPageItems)
        withContext(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(
                apiState = ApiState.IDLE,
                startIndex = uiState.value.startIndex + NB_PRODUCT_PER_PAGE,
                productList = productWithPromiseList,
                wishlist = wishlist,
                newName = wishlist.wishlist.name
            )
        }
    }

    /**
     * Turns product ids into products paired with promise data. Lead offers are deduplicated by
     * offerId before the promise request. The output follows the order of the returned promises,
     * not the order of ids. If the promise call returns null, the result is empty.
     */
    private suspend fun loadPage(ids: List<String>): List<ProductWithPromise> {
        val result = mutableListOf<ProductWithPromise>()

        if (ids.isEmpty()) {
            return result
        }

        val productSummaries = productRepo.getProductsSummaries(ids)
        // When two products share an offerId, that offer is sent once, and later only the first
        // product whose leadOffer equals the kept offer is matched.
        val leadOffers = productSummaries.map { it.leadOffer  }.distinctBy { it.offerId }

        val currentUser = userRepo.profile
        val userZipCode = currentUser?.defaultAddress()?.zipCode

        val shop = currentUser?.favoriteStore()
        val lastZipCode = userRepo.lastZipCode

        val lastUserLocation = geolocation.lastUserLocation
        val lastLocationZipCode: String? = geolocation.lastLocationAdress?.postalCode

        // Only the second value of the returned pair is used, as the action filter. It reads
        // favoriteStore from state, and that value may still be null because loadUserFavoriteStore
        // runs in its own coroutine.
        val actionFilter = countryUtils.getPostalAndCountryCode(userRepo.isUserLogged,
            userRepo.favoriteShopCode, geolocation.lastLocationAdress,
            uiState.value.favoriteStore?.postalCode, userRepo.lastZipCode, userRepo.profile?.defaultAddress()).second

        val userContext = userRepo.getUserContext()

        val promises = productRepo.getPromiseList(leadOffers, userZipCode, shop, lastZipCode, lastUserLocation, lastLocationZipCode, actionFilter, userContext)
        if (promises != null) {
            // A promise is kept only when its offerId matches a requested lead offer and a product
            // has exactly that offer as its lead offer.
            for (promise in promises) {
                val offer = leadOffers.find { it.offerId == promise.offerId }
                if (offer != null) {
                    val promiseData = promise.getPromiseData(offer)
                    val product: ProductSummary? = productSummaries.find { it.leadOffer == offer }
                    if (product != null) { result.add(ProductWithPromise(product, promiseData)) }
                }
            }
        }

        return result
    }

    /**
     * Returns early when no favorite shop code is set. Otherwise it starts an independent request
     * that init does not wait for, and that request later stores the store whose code matches.
     */
    private fun loadUserFavoriteStore() {
        if (userRepo.favoriteShopCode == null) {
            return
        }

        viewModelScope.launchApiRequest("getFavoriteStore") {
            val storeCoordinates: List<SiteLocation> = storeRepo.getCoordinates()
            val store = storeCoordinates.first { it.code == userRepo.favoriteShopCode }
            _uiState.value = _uiState.value.copy(favoriteStore = store)
        }
    }


    /**
     * Reads only the app-buyable flag of the product's promise.
     */
    fun isProductBuyable(product: ProductWithPromise): Boolean = product.promise.isBuyableApp

    /**
     * Does nothing when no wishlist is loaded. On success it records a removal with the true flag
     * and then hands state back to ClearWishlistIdleState.
     */
    fun clearWishlist() {
        val wishlist = uiState.value.wishlist
        if (wishlist != null) {
            _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
            viewModelScope.launchApiRequest("clearWishlist", {
                Timber.e(it)
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR, wishlistFailedAction = WishlistFailedAction.CLEAR)
            }) {
                wishlistRepo.clearWishlist(wishlist)
                tracking.trackRemoveFromWishlist(page, true)
                withContext(Dispatchers.Main) {
                    ClearWishlistIdleState(this@WishlistViewModel).update()
                }
            }
        }
    }

    /**
     * Toggles the dialog flag, so the same call both opens and closes it.
     */
    fun showPopinDeletionWishlist() {
        _uiState.value = _uiState.value.copy(showDeleteWishlistDialog = !_uiState.value.showDeleteWishlistDialog)
    }

    /**
     * Matches wishlist items to selected products by comparing asPimId on both ids. When nothing
     * matches, or no wishlist is loaded, the loading state is reset to IDLE right away.
     */
    fun deleteSelection() {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)

        val wishlist = uiState.value.wishlist

        val products = uiState.value.wishlist?.let { uiState.value.wishlist?.products }
            ?.filter { verifiedProduct ->
                uiState.value.selectedProducts
                    .map { it.product.id.asPimId() }.contains(verifiedProduct.productItemId.asPimId()) }

        if (!products.isNullOrEmpty() && wishlist != null) {
            viewModelScope.launchApiRequest("removeProductsFromWishlist", {
                Timber.e(it)
                _uiState.value =
                    _uiState.value.copy(apiState = ApiState.ERROR, wishlistFailedAction = WishlistFailedAction.REMOVE_PRODUCTS)
            }) {
                // The removal and its state updates are delegated to DeleteSelectionTask, which
                // gets the matched items and the wishlist.
                DeleteSelectionTask(products, this@WishlistViewModel, wishlist).run()
            }
        } else {
            _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE)
        }
    }

    /**
     * Looks for the first stored item whose PIM id equals the given product's. If none is found,
     * no state changes and no request is made.
     */
    fun removeProduct(productWithPromise: ProductWithPromise?) {
        val wishlist = uiState.value.wishlist

        val product = uiState.value.wishlist?.let { uiState.value.wishlist?.products }
            ?.firstOrNull { it.productItemId.asPimId() == productWithPromise?.product?.id?.let { id -> id.asPimId() } }

        if (product != null && wishlist != null) {
            // Keeps productToRemove so that a REMOVE_PRODUCT retry can call this method again with
            // the same product.
            _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING, productToRemove = productWithPromise)

            viewModelScope.launchApiRequest("removeProductFromWishlist", {
                Timber.e(it)
                _uiState.value =
                    _uiState.value.copy(apiState = ApiState.ERROR, wishlistFailedAction = WishlistFailedAction.REMOVE_PRODUCT)
            }) {
                removeProductBlock(productWithPromise, this@WishlistViewModel, product, wishlist)
            }
        }
    }

    /**
     * An empty name is ignored without feedback, and no LOADING state is set before the request.
     */
    fun renameWishlist(newName: String) {

        val wishlist = uiState.value.wishlist

        if (wishlist != null && newName.isNotEmpty()) {

            viewModelScope.launchApiRequest("renameWishlist", {
                Timber.e(it)
                _uiState.value =
                    _uiState.value.copy(apiState = ApiState.ERROR, wishlistFailedAction = WishlistFailedAction.RENAME)
            }) {

                wishlistRepo.updateWishlist(wishlist.wishlist.copy(name = newName))
                // Re-reads the wishlist after the update and passes the possibly null result on to
                // renameWishlistBlock.
                val updatedWishlist = wishlistRepo.getWishlist(wishlist.wishlist.wishlistId)

                withContext(Dispatchers.Main) {
                    renameWishlistBlock(this@WishlistViewModel, updatedWishlist)
                }
            }

        }
    }

    /**
     * Opens the cart sheet in LOADING before the request so the sheet can show progress.
     */
    fun addItemToCart(productWithPromise: ProductWithPromise) {
        _uiState.value = _uiState.value.copy(showCartBottomSheet = true, cartBottomSheetState = ApiState.LOADING)

        viewModelScope.launchApiRequest("addItemToCart", {
            Timber.e(it)

            // Maps the failure to a message, for example a RateLimiterException shows the rate
            // limiter feedback string. Any other exception falls back to the generic error.
            val message = when(it) {
                is RateLimiterException -> R.string.feedback_rate_limiter_error
                is OneItemLimitException -> R.string.feedback_one_item_limit_error
                is MaxItemLimitException -> R.string.feedback_item_limit_error
                else -> R.string.feedback_error
            }

            _uiState.value = _uiState.value.copy(cartBottomSheetState = ApiState.ERROR, errorMessageStringId = message)

        }) {

            // An anonymous cart is fetched only for logged-out users; logged-in users pass null.
            val previousCart = if (userRepo.isUserLogged) null else cartRepo.getAnonymousCart()
            cartRepo.addItemToCart(productWithPromise.product.pimId, productWithPromise.product.leadOffer, anonymousCart = previousCart)
            // The three tracking calls run only after the cart add succeeds, and they run before
            // the sheet is set back to idle.
            tracking.sendAppsFlyerAddItemToCart(productWithPromise.product)
            tracking.trackBatchProduct("added_item_cart", productWithPromise.product)
            tracking.trackPianoAddToCart(page, productWithPromise.product)
            withContext(Dispatchers.Main) {
                AddItemToCartIdleState(this@WishlistViewModel).update()
            }
        }
    }

    /**
     * Replays the action recorded by the last error handler. RENAME reuses the current editable
     * name. A null or unknown action reloads the wishlist if its id is known.
     */
    fun retryLastFailedAction() {
        when (_uiState.value.wishlistFailedAction) {
            WishlistFailedAction.FETCH -> uiState.value.wishlistId?.let { init(it) }
            WishlistFailedAction.DELETE -> deleteWishlist()
            WishlistFailedAction.RENAME -> renameWishlist(_uiState.value.newName)
            WishlistFailedAction.REMOVE_PRODUCT -> removeProduct(_uiState.value.productToRemove)
            WishlistFailedAction.REMOVE_PRODUCTS -> deleteSelection()
            WishlistFailedAction.CLEAR -> clearWishlist()
            else -> uiState.value.wishlistId?.let { init(it) }
        }
    }

    fun goToProduct(productWithPromise: ProductWithPromise) {
        val bundle = Bundle()
        bundle.putString("product_id", productWithPromise.product.id)
        // Bundles and plain products use different routes, but both get the id under the same key.
        if (productWithPromise.product.isBundle()) {
            deepLinkManager.navigate("bundle", bundle)
        } else {
            deepLinkManager.navigate("product", bundle)
        }
    }

    fun goToCart() {
        deepLinkManager.navigate("cart");
    }

    fun openInspiration() {
        tracking.trackClickNavigation(Page.Wishlist, "trouver_inspiration")
        deepLinkManager.navigate("wishlists", bundleOf("wishlists_display_inspiration" to true))
    }

    fun changeBottomSheetOptionsVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(showWishlistOptions = isVisible)
    }

    fun changeBottomSheetRenameVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(showRenameDialog = isVisible)
    }

    fun changeCartBottomSheetVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(showCartBottomSheet = isVisible)
    }

    /**
     * Closing the move popin also returns to READ mode and clears the selection, so a later move
     * starts with no products selected.
     */
    fun changeShowMoveProductToAnotherListVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(showMoveToAnotherListPoppin = isVisible)

        if (!isVisible) {
            _uiState.value = _uiState.value.copy(mode = WishlistMode.READ, selectedProducts = listOf())
        }
    }

    /**
     * Closing the price dialog also clears the highlighted product that the dialog was showing.
     */
    fun changePriceDialogVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(showPriceDialog = isVisible)

        if (!isVisible) {
            _uiState.value = _uiState.value.copy(hilightedProduct = null)
        }
    }

    fun hilightProduct(hilightedProduct: ProductWithPromise) {
        _uiState.value = _uiState.value.copy(hilightedProduct = hilightedProduct)
    }

    fun changeNeedResetDraggable(needResetDraggable: Boolean) {
        _uiState.value = _uiState.value.copy(needResetDraggable = needResetDraggable)
    }

    /**
     * Adds the product if it is absent and removes it if it is present, using the equals of
     * ProductWithPromise.
     */
    fun updateProductSelection(productWithPromise: ProductWithPromise) {

        val selectedProducts: MutableList<ProductWithPromise> = _uiState.value.selectedProducts.toMutableList()

        if (!isProductSelected(productWithPromise)) {
            selectedProducts.add(productWithPromise)
        } else {
            selectedProducts.remove(productWithPromise)
        }

        _uiState.value = _uiState.value.copy(selectedProducts = selectedProducts.toList())
    }

    fun isProductSelected(productWithPromise: ProductWithPromise) = _uiState.value.selectedProducts.contains(productWithPromise)

    fun updateWishlistNameValue(newName: String) {
        _uiState.value = _uiState.value.copy(newName = newName)
    }

    /**
     * The toast names the wishlist from the event. The reload uses the wishlist currently on
     * screen and restarts at page one, through init's reset.
     */
    fun updateWishlistInfos(wishlist: Wishlist) {
        val toastContent = context.getString(R.string.wishlist_toast_product_added_message, wishlist.name)
        changeToastContent(WishlistToastContent(toastContent))
        _uiState.value.wishlist?.wishlist?.let { init(it.wishlistId) }
    }

    fun changeToastContent(toastContent: WishlistToastContent?) {
        _uiState.value = _uiState.value.copy(toastContent = toastContent)
    }

    fun changeWishlistMode() {
        // Switches between READ and EDIT on each call.
        _uiState.value = _uiState.value.copy(mode = if (_uiState.value.mode == WishlistMode.READ) WishlistMode.EDIT else WishlistMode.READ)
    }


    /**
     * Suspends while the use case collects events, so it runs as long as the caller's coroutine
     * does. Only WishlistUpdated is handled, and every other event is ignored.
     */
    suspend fun appEvent() {
        collectAppEventUseCase {
            when (it) {
                is AppEvent.WishlistUpdated -> {
                    updateWishlistInfos(it.wishlist)
                }
                else -> {}
            }
        }
    }
}
