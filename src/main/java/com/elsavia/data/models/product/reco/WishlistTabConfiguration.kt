/*
 * A wishlist tab's label and widget id; both optional, defaulting to null.
 */
package com.elsavia.data.models.product.reco

data class WishlistTabConfiguration (
    val label: String? = null,
    val widgetId: String? = null
)
