/*
 * Room join row linking one wishlist to one product item.
 */
package com.elsavia.data.models.wishlist

import androidx.room.Entity

/**
 * The composite key allows each pair only once.
 */
@Entity(primaryKeys = ["wishlistId", "productItemId"])
data class WishlistProductItemCrossRef(
    val wishlistId: Long,
    val productItemId: String,
)
