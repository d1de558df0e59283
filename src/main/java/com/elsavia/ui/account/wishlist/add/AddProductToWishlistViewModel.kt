/*
 * Drives the screen that puts one or more products into a wishlist of the client, keyed by the
 * profile's contactId or by a fixed fallback id when no profile is loaded. initialize stores the
 * products and search tracking data in the UI state and loads the client's wishlists.
 * createWishlist inserts a new list and hands it to addProductToWishlist. addProductToWishlist
 * files each product into the chosen list, sends tracking and an app event per product, and
 * reloads the lists. Each request sets LOADING first and ends in IDLE, or in ERROR with a
 * WishlistFailedAction naming the failed step.
 */
package com.elsavia.ui.account.wishlist.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.data.models.wishlist.Wishlist
import com.elsavia.data.models.wishlist.WishlistWithProducts
import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.repo.wishlist.WishlistRepo
import com.elsavia.data.usecase.EmitAppEventUseCase
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.ui.account.wishlist.common.WishlistFailedAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * The repositories are resolved lazily through Koin's inject, which is why the class takes no
 * constructor parameters.
 */
class AddProductToWishlistViewModel() : ViewModel(), KoinComponent {
    private val emitAppEventUseCase: EmitAppEventUseCase by inject()
    private val wishlistRepo: WishlistRepo by inject()
    private val userRepo: UserRepo by inject()
    private val productRepo: ProductRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()

    private val _uiState =
        MutableStateFlow(
            AddProductToWishlistUiState(),
        )
    /**
     * Read-only view of the state; every update below uses copy on the current value, so fields an
     * update does not name keep their values.
     */
    val uiState: StateFlow<AddProductToWishlistUiState> = _uiState


    fun initialize(
        productItemList: ProductItemList, fromShare: Boolean = false, algoliaQueryId: String? = null, algoliaIndexName: String? = null
    ) {
        // The same fallback id is used in createWishlist and addProductToWishlist, so without a
        // profile all three read and write the same client's lists.
        val clientEmail = userRepo.profile?.contactId ?: "anonimous_client"
        // These fields must be set before any add, because addProductToWishlist later reads the
        // products and the search query and index names from this state.
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING,
                                             fromShare = fromShare,
                                             productItemList = productItemList,
                                             algoliaQueryId = algoliaQueryId,
                                             algoliaIndexName = algoliaIndexName)
        viewModelScope.launchApiRequest(
            coroutineName = "getWishlists",
            exceptionBlock = {
                Timber.e(it)
                _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR,
                                                     wishlistFailedAction = WishlistFailedAction.FETCH)
            },
        ) {
            val wishlists = wishlistRepo.getClientWishlists(clientEmail)
            // Only the success write is moved to Main; the exceptionBlock writes the state
            // directly.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE, wishlists = wishlists)
            }
        }
    }

    /**
     * True when any product already in the wishlist shares a PIM id with any given item. For
     * example, items A and B against a list holding B give true. A null list or null inner list
     * gives false. The id list is rebuilt for each wishlist product.
     */
    fun isAnyProductAlreadyInWishlist(wishlist: WishlistWithProducts, productItemList: ProductItemList?): Boolean {
        return wishlist.products.any { productInWishlist ->
            val pimIdList = productItemList?.productsItemList?.map { it.productItemId.asPimId() }
            pimIdList?.contains(productInWishlist.productItemId.asPimId()) == true
        }
    }


    fun changeCreateWishlistDialogVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(showCreateWishlistDialog = isVisible)
    }

    fun createWishlist(name: String) {
        val clientEmail = userRepo.profile?.contactId ?: "anonimous_client"
        // With no stored products nothing happens: no request runs, the state is unchanged and the
        // dialog stays open.
        if (_uiState.value.productItemList?.productsItemList?.isNotEmpty() == true) {
            _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
            viewModelScope.launchApiRequest(
                coroutineName = "createWishlist",
                exceptionBlock = {
                    Timber.e(it)
                    _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR,
                                                         wishlistFailedAction = WishlistFailedAction.CREATE)
                },
            ) {
                // The id returned here is used both to read the new list back and as
                // createdWishlistId in the state.
                val localId = wishlistRepo.insertWishlist(
                    wishlist = Wishlist(clientId = clientEmail, name = name),
                )

                val wishlists = wishlistRepo.getClientWishlists(clientEmail)
                val wishlist = wishlistRepo.getWishlist(localId)
                withContext(Dispatchers.Main) {
                    // If the new list can't be read back, no products are added; the lists are
                    // still refreshed and the dialog closed.
                    wishlist?.let { addProductToWishlist(wishlist = it) }
                    _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE,
                                                         wishlists = wishlists,
                                                         createdWishlistId = localId,
                                                         showCreateWishlistDialog = false)
                }
            }
        }
    }

    fun addProductToWishlist(wishlist: WishlistWithProducts) {
        val clientEmail = userRepo.profile?.contactId ?: "anonimous_client"
        val productItemList = _uiState.value.productItemList?.productsItemList
        if (!productItemList.isNullOrEmpty()) {
            // wishlistToUpdate marks the list being written until the final update clears it.
            _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING, wishlistToUpdate = wishlist)
            viewModelScope.launchApiRequest(
                coroutineName = "createWishlist",
                exceptionBlock = {
                    Timber.e(it)
                    _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR,
                                                         wishlistFailedAction = WishlistFailedAction.ADD_PRODUCT)
                },
            ) {
                // Each product goes through removeProductFromWishlists before being inserted into
                // the chosen list.
                productItemList.forEach {
                    wishlistRepo.removeProductFromWishlists(
                        productItemId = it.productItemId,
                    )

                    wishlistRepo.insertProductInWishlist(
                        productItem = it,
                        wishlist = wishlist.wishlist,
                    )

                    // Get product details for tracking
                    try {
                        // Tracking errors are caught and logged as warnings, so they don't reach
                        // the exceptionBlock or stop the remaining products; a null product skips
                        // tracking.
                        val product = productRepo.getProduct(it.productItemId)
                        if (product != null) {
                            // AppsFlyer tracking
                            trackingRepo.sendAppsFlyerAddToWishlist(product)

                            // Batch tracking
                            trackingRepo.trackBatchProduct("added_item_wishlist", product)

                            // Algolia tracking
                            trackingRepo.trackAlgoliaAddToWishlist(
                                queryId = _uiState.value.algoliaQueryId,
                                indexName = _uiState.value.algoliaIndexName,
                                offerId = product.leadOffer.offerId
                            )
                        }
                    } catch (e: Exception) {
                        Timber.w(e, "Failed to retrieve product")
                    }

                    // Each product emits its own WishlistUpdated event in a separate coroutine
                    // that the loop does not wait for, so two products give two events.
                    viewModelScope.launch {
                        emitAppEventUseCase(AppEvent.WishlistUpdated(wishlist.wishlist))
                    }
                }
                // Reloaded once, after all products are written, so the state shows the updated
                // lists.
                val wishlists = wishlistRepo.getClientWishlists(clientEmail)
                withContext(Dispatchers.Main) {
                    // dismissDialog tells the UI to close; it stays true until changeDismissDialog
                    // resets it.
                    _uiState.value = _uiState.value.copy(apiState = ApiState.IDLE,
                                                         wishlists = wishlists,
                                                         wishlistToUpdate = null,
                                                         dismissDialog = true)
                }
            }
        }
    }

    /**
     * Resetting matters because a StateFlow does not emit a value equal to the current one, so a
     * later true would not be seen without it.
     */
    fun changeDismissDialog() {
        _uiState.value = _uiState.value.copy(dismissDialog = false)
    }
}
