package com.elsavia.ui.account.wishlist.detail

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.asPimId
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.WishlistWithProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Removing selection task
internal class DeleteSelectionTask(
    private val productsToRemove: List<ProductItem>,
    private val model: WishlistViewModel,
    private val wishlist: WishlistWithProducts
) {
    suspend fun run() {
        // Products are removed one call at a time; if one throws, the remaining calls and all
        // state updates are skipped.
        productsToRemove.forEach {
            model.wishlistRepo.removeProductFromWishlists(it.productItemId)
        }

        // GET new version of wishlist (after a removeProduct call)
        val updatedWishlist: WishlistWithProducts? = model.wishlistRepo.getWishlist(wishlist.wishlist.wishlistId)
        // Works on a copy, and a null productList gives an empty result. Items are filtered only
        // when the selection is non-empty, since the filter runs inside the selection loop.
        val updatedProductList = (model._uiState.value.productList ?: emptyList()).toMutableList()

        // REMOVE from gui
        model._uiState.value.selectedProducts.forEach { productWithPromise ->
            // Track
            model.tracking.trackBatchProduct("removed_item_wishlist", productWithPromise.product)

            // Remove every listed product that was deleted
            updatedProductList.removeIf { promise -> productsToRemove.map { it.productItemId.asPimId() }.contains(promise.product.id.asPimId()) }
        }
        model.tracking.trackRemoveFromWishlist(model.page, false)
        
        // Publish on the main thread: clear the selection and display the remaining items
        withContext(Dispatchers.Main) {
            // Published on the main thread once every repository call has finished.
            model._uiState.value = model._uiState.value.copy(
                apiState = ApiState.IDLE,

                productList = updatedProductList,
                selectedProducts = emptyList(),
                mode = WishlistMode.READ,

                wishlist = updatedWishlist,
            )
        }
    }
}
