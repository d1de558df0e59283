/*
 * Removes a product from the open wishlist and refreshes the screen state to match. It logs a
 * batch event when the promise carries a product, removes the item through the repository and
 * reloads the wishlist. It then drops the entry from a copy of the current product list, records
 * the removal, and publishes the new state on the main thread with the API state set back to IDLE.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.WishlistWithProducts

import com.elsavia.core.models.ApiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun removeProductBlock(
    promise: ProductWithPromise?,
    model: WishlistViewModel,
    item: ProductItem,
    wishlist: WishlistWithProducts
) {
    promise?.product?.let { product ->
        model.tracking.trackBatchProduct("removed_item_wishlist", product)
    }
    model.wishlistRepo.removeProductFromWishlists(item.productItemId)
    // Shadows the parameter with a fresh copy from the repository; a null result is stored in the
    // state as it is.
    val wishlist: WishlistWithProducts? = model.wishlistRepo.getWishlist(wishlist.wishlist.wishlistId)
    val products: MutableList<ProductWithPromise> =
        model._uiState.value.productList
            .orEmpty()
            .toMutableList()
    // Removal uses equality and removes at most one entry; a null or absent promise leaves the
    // list unchanged.
    products.remove(promise)
    model.tracking.trackRemoveFromWishlist(model.page, false)
    // Only the state write runs on the main dispatcher; the repository and tracking calls run in
    // the caller's context.
    withContext(Dispatchers.Main) {
        model._uiState.value = model._uiState.value.copy(
            apiState = ApiState.IDLE,
            wishlist = wishlist,
            productList = products,
        )
    }
}
