package com.elsavia.ui.account.wishlist.add

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.data.models.wishlist.WishlistWithProducts
import com.elsavia.ui.account.wishlist.common.WishlistFailedAction

/**
 * UI state for adding a product to a wishlist
 *
 * @param apiState: to know if an API call is occurring
 * @param fromShare: indicates if the product comes from a share
 * @param wishlistFailedAction: to know which wishlist action has failed
 * @param productItemList: Product wrapper for current product page
 * @param wishlists: user's wishlists
 * @param wishlistToUpdate: the wishlist panel currently selected with its products to update
 * @param createdWishlistId: the id of the newly created wishlist
 * @param showCreateWishlistDialog: indicates if user chose to create a new wish panel
 * @param dismissDialog: indicates if user chose to dismiss product to wish panel dialog
 * @param algoliaQueryId: the Algolia QueryId
 * @param algoliaIndexName: the Algolia IndexName
 */
data class AddProductToWishlistUiState(
    val apiState: ApiState = ApiState.IDLE,
    val fromShare: Boolean = false,
    val wishlistFailedAction: WishlistFailedAction = WishlistFailedAction.FETCH,
    val productItemList: ProductItemList? = null,
    val wishlists: List<WishlistWithProducts>? = null,
    val wishlistToUpdate: WishlistWithProducts? = null,
    val createdWishlistId: Long? = null,
    val showCreateWishlistDialog: Boolean = false,
    val dismissDialog: Boolean = false,
    val algoliaQueryId: String? = null,
    val algoliaIndexName: String? = null
)
