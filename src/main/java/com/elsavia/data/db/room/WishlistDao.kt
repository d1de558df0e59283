package com.elsavia.data.db.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.Wishlist
import com.elsavia.data.models.wishlist.WishlistProductItemCrossRef
import com.elsavia.data.models.wishlist.WishlistWithProducts

@Dao
abstract class WishlistDao {

    /**
     * If several rows match, only the first is returned. Null means none matched.
     */
    @Transaction
    @Query("SELECT * FROM wishlist WHERE defaultWishlist = :defaultWishlist AND clientId = :clientId")
    abstract suspend fun getClientDefaultWishlist(
        clientId: String,
        defaultWishlist: Boolean
    ): WishlistWithProducts?

    @Transaction
    @Query("SELECT * FROM wishlist WHERE clientId = :clientId OR clientId = :anonymousClient ORDER BY modifiedAt ASC")
    abstract suspend fun getClientWishlists(
        clientId: String,
        anonymousClient: String = "anonimous_client"
    ): List<WishlistWithProducts>

    /**
     * The returned row id is the new wishlistId.
     */
    @Insert
    abstract suspend fun insertWishlist(wishlist: Wishlist): Long

    @Update
    abstract suspend fun updateWishlist(wishlist: Wishlist)

    @Delete
    abstract suspend fun deleteWishlist(wishlist: Wishlist)

    /**
     * The wishlist's cross_ref rows are not removed by this delete.
     */
    @Transaction
    @Query("DELETE FROM wishlist WHERE wishlistId = :wishlistId")
    abstract suspend fun deleteWishListById(wishlistId: Long)

    @Transaction
    @Query("SELECT * FROM wishlist WHERE wishlistId = :wishlistId")
    abstract suspend fun getWishListById(wishlistId: Long): WishlistWithProducts?

    /**
     * Inserts a new [Wishlist] into the database with current timestamps for creation and modification.
     *
     * This method ensures that the `createdAt` and `modifiedAt` fields
     * are populated with the current system time before insertion.
     *
     * @param wishlist The [Wishlist] object to be inserted into the database.
     * @return The row ID of the inserted wishlist.
     */

    suspend fun insertWithTimestamp(wishlist: Wishlist): Long {
        // The two clock reads can differ by a millisecond, so createdAt and modifiedAt may not be
        // equal.
        return insertWishlist(
            wishlist.copy(
                createdAt = System.currentTimeMillis(),
                modifiedAt = System.currentTimeMillis()
            )
        )
    }

    /**
     * Updates an existing [Wishlist] in the database with the current timestamp for modification.
     *
     * This method updates the `modifiedAt` field to reflect the current system time
     *
     * @param wishlist The [Wishlist] object to be updated.
     */

    suspend fun updateWithTimestamp(wishlist: Wishlist) {
        // Overwrites every column of the row with this wishlistId. If no row has that id, nothing
        // changes.
        updateWishlist(
            wishlist.copy(
                modifiedAt = System.currentTimeMillis()
            )
        )
    }

    @Insert
    abstract suspend fun insertProductItem(productItem: ProductItem)

    @Delete
    abstract suspend fun deleteProductItem(productItem: ProductItem)

    @Insert
    abstract suspend fun insertCrossRef(crossRef: WishlistProductItemCrossRef)

    /**
     * Unlinks the product from every wishlist, not just one.
     */
    @Query("DELETE FROM cross_ref WHERE productItemId = :productId")
    abstract suspend fun deleteCrossRef(productId: String)

    @Query("DELETE FROM product_item WHERE productItemId = :productId")
    abstract suspend fun deleteProductItemById(productId: String)

    @Query("SELECT * FROM cross_ref WHERE productItemId = :productId")
    abstract suspend fun getCrossRefsByProductId(productId: String): List<WishlistProductItemCrossRef>

    @Query("SELECT * FROM product_item WHERE productItemId = :productId")
    abstract suspend fun getProductItem(productId: String): ProductItem?

    /**
     * Inserts a new [ProductItem] into the database with the current timestamp for its addition.
     *
     * This method populates the `addedAt` field with the current system time
     * before performing the insertion operation.
     *
     * @param productItem The [ProductItem] object to be inserted into the database.
     */
    suspend fun insertWithTimestamp(productItem: ProductItem) {
        // With the default ABORT conflict strategy, an existing productItemId makes this insert
        // throw.
        insertProductItem(
            productItem.copy(
                addedAt = System.currentTimeMillis()
            )
        )
    }

}
