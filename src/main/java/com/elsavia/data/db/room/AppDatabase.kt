/*
 * Declares the Room database over the wishlist, product item and cross-reference tables at schema
 * version 1, with one accessor for the wishlist DAO.
 */
package com.elsavia.data.db.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.Wishlist
import com.elsavia.data.models.wishlist.WishlistProductItemCrossRef

@Database(
    entities = [
        Wishlist::class,
        ProductItem::class,
        WishlistProductItemCrossRef::class
    ],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun wishlistDao(): WishlistDao
}
