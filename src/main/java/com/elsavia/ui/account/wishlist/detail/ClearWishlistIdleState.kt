/*
 * Returns the wishlist screen to idle, read mode and no product list.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.core.models.ApiState

// For clearing wishlist
internal class ClearWishlistIdleState(private val model: WishlistViewModel) {
    fun update() {
        // copy keeps every field not named here unchanged.
        model._uiState.value = model._uiState.value.copy(
            apiState = ApiState.IDLE,
            mode = WishlistMode.READ,
            productList = null,
        )
    }
}
