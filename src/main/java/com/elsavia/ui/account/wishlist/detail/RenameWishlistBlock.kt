/*
 * Stores the given wishlist, which may be null, closes both the rename and delete dialogs and
 * resets the API state to IDLE.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.wishlist.WishlistWithProducts

internal suspend fun renameWishlistBlock(
    model: WishlistViewModel,
    wishlist: WishlistWithProducts?
) {
    model._uiState.value = model._uiState.value.copy(
        apiState = ApiState.IDLE,
        wishlist = wishlist,
        showRenameDialog = false,
        showDeleteWishlistDialog = false,
    )
}
