package com.elsavia.ui.account.wishlist.detail

import com.elsavia.core.models.ApiState

// For adding product to cart
internal class AddItemToCartIdleState(private val model: WishlistViewModel) {
    /**
     * Resets only the cart sheet loader; every other field is kept.
     */
    fun update() {
        model._uiState.value = model._uiState.value.copy(
            cartBottomSheetState = ApiState.IDLE,
        )
    }
}
