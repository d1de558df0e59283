/*
 * Holds one immutable snapshot of the wishlist screen: the loaded wishlists and product ids, the
 * selected tab and wishlist, the create-dialog input, recommendation data and any pending toast or
 * price dialog. It has three ApiState fields: apiState, itemsState and recommendationsState. Each
 * one can be loading, failed or idle independently of the other two.
 */
package com.elsavia.ui.account.wishlist.list

import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.WishlistToastContent
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.data.models.product.reco.WishlistContentConfiguration
import com.elsavia.data.models.product.reco.WishlistTabConfiguration
import com.elsavia.data.models.wishlist.WishlistWithProducts
import com.elsavia.ui.account.wishlist.common.WishlistFailedAction

/**
 * Every field has a default, so calling WishlistsUiState() with no arguments gives the starting
 * state: all three states IDLE, the LIST tab, FETCH as the failed action, no dialog, an empty name
 * and null data. Data class copy changes one field and keeps the rest.
 */
data class WishlistsUiState(
    val apiState: ApiState = ApiState.IDLE,
    val wishlistFailedAction: WishlistFailedAction = WishlistFailedAction.FETCH,
    val selectedTab: WishlistsTab = WishlistsTab.LIST,
    val wishlists: List<WishlistWithProducts>? = null,
    val productIdList: List<String>? = null,
    val selectedWishlist: WishlistWithProducts? = null,
    val showCreateDialog: Boolean = false,
    val newName: String = "",
    val favoriteRecommendedProducts: RecommendedProductsSummary? = null,
    val recommendations: Recommendations? = null,
    val itemsState: ApiState = ApiState.IDLE,
    val recommendationsState: ApiState = ApiState.IDLE,
    val items: WishlistContentConfiguration? = null,
    val selectedItem: WishlistTabConfiguration? = null,
    val toastContent: WishlistToastContent? = null,
    val dialogPriceType: PriceType? = null,
)
