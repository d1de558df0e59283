/*
 * Holds the wishlist detail screen's state as one immutable value: load status, read or edit mode,
 * the wishlist and its products, the selection, which dialogs and sheets are open, and flags such
 * as needToGoBack. Every field has a default, so a bare constructor call gives an idle, read-mode
 * state with nothing loaded or open.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.WishlistToastContent
import com.elsavia.data.models.json.SiteLocation
import com.elsavia.data.models.wishlist.WishlistWithProducts
import com.elsavia.ui.account.wishlist.common.WishlistFailedAction

/**
 * As a data class it compares by value and has copy(), so a new state changes only the named
 * fields. Three separate ApiState fields track status independently, and productList starts null
 * while selectedProducts starts empty.
 */
data class WishlistUiState(
    val apiState: ApiState = ApiState.IDLE,
    val listState: ApiState = ApiState.IDLE,
    val mode : WishlistMode = WishlistMode.READ,
    val needResetDraggable : Boolean = false,
    val needToGoBack : Boolean = false,
    val wishlistFailedAction: WishlistFailedAction = WishlistFailedAction.FETCH,
    val wishlistId : Long? = null,
    val wishlist: WishlistWithProducts? = null,
    val startIndex : Int = 0,
    val productList : List<ProductWithPromise>? = null,
    val selectedProducts: List<ProductWithPromise> = listOf(),
    val showWishlistOptions: Boolean = false,
    val showRenameDialog: Boolean = false,
    val showCartBottomSheet: Boolean = false,
    val showPriceDialog: Boolean = false,
    val showDeleteWishlistDialog: Boolean = false,
    val showMoveToAnotherListPoppin: Boolean = false,
    val cartBottomSheetState: ApiState = ApiState.IDLE,
    val hilightedProduct: ProductWithPromise? = null,
    val errorMessageStringId : Int? = null,
    val newName: String = "",
    val productToRemove: ProductWithPromise? = null,
    val toastContent : WishlistToastContent? = null,
    val favoriteStore : SiteLocation? = null
)
