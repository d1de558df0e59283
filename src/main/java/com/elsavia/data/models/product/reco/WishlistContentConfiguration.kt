/*
 * Wishlist tabs to show; null by default when none are configured.
 */
package com.elsavia.data.models.product.reco

data class WishlistContentConfiguration (
    val tabs: List<WishlistTabConfiguration>? = null
)
