/*
 * Applies a single-product removal by stopping the page loader, installing the refreshed wishlist
 * and list, clearing productToRemove and raising the modify-wishlist dialog flag.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.wishlist.WishlistWithProducts

// For deleting product from wishlist
internal class RemoveProductUpdate(private val model: WishlistViewModel, private val updatedWishlist: WishlistWithProducts, private val updatedProductList: List<ProductWithPromise>) {
    fun update() {
        // Any field not listed here keeps its current value.
        model._uiState.value = model._uiState.value.copy(
            pageLoaderState = ApiState.IDLE,

            showModifyWishlistDialog = true,
            productList = updatedProductList,

            wishlistWithProducts = updatedWishlist,

            productToRemove = null,
        )
    }
}
