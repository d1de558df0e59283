package com.elsavia.ui.account.wishlist.common

/**
 * Names the wishlist operation that failed.
 */
enum class WishlistFailedAction {
    FETCH,
    RENAME,
    DELETE,
    CREATE,
    CLEAR,
    ADD_PRODUCT,
    REMOVE_PRODUCT,
    REMOVE_PRODUCTS,
    RECOMMENDATION,
    CONFIGURATION,
}
