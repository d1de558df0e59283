/*
 * Room table row describing one named wishlist owned by a client.
 */
package com.elsavia.data.models.wishlist

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A wishlistId of 0 lets Room assign a new id on insert.
 */
@Entity(tableName = "wishlist")
data class Wishlist(
    @PrimaryKey(autoGenerate = true)
    val wishlistId: Long = 0,
    val clientId: String,
    val thumbnail: String? = null,
    val name: String,
    val createdAt: Long = 0L,
    val modifiedAt: Long = 0L,
    val defaultWishlist: Boolean = false,
    ) {
    companion object {
        const val ANONYMOUS_CLIENT = "anonimous_client"
    }
}
