/*
 * Stores client wishlists and their products in a Room database, where cross-ref rows link
 * products to wishlists, and fetches the wishlist content configuration from the remote API. Reads
 * go straight through the DAO; getClientWishlists first creates a default wishlist when the query
 * returns null or an empty list. Writes that touch product items, cross refs and wishlists
 * together run inside database.withTransaction, so they commit or roll back as a unit. Each
 * wishlist's thumbnail follows its contents: it is set on insert, cleared on clear and recomputed
 * on removal.
 */
package com.elsavia.data.repo.wishlist

import android.content.Context
import androidx.room.withTransaction
import com.elsavia.data.R
import com.elsavia.data.db.room.AppDatabase
import com.elsavia.data.db.room.WishlistDao
import com.elsavia.data.models.catalog.asProductShortRef
import com.elsavia.data.models.product.reco.WishlistContentConfiguration
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.Wishlist
import com.elsavia.data.models.wishlist.WishlistProductItemCrossRef
import com.elsavia.data.models.wishlist.WishlistWithProducts
import com.elsavia.data.repo.BaseRepo

class WishlistRepo(private val context: Context, val database: AppDatabase) : BaseRepo() {

    /**
     * The DAO is fetched once and shared by every method; database stays public for callers that
     * need transactions.
     */
    private val wishlistDao: WishlistDao = database.wishlistDao()

    suspend fun getClientWishlists(clientId: String) =
            (wishlistDao.getClientWishlists(clientId)
                    ?.takeIf { it.isNotEmpty() }
                    ?: run {
                        // Inserts the default wishlist, then queries the DAO again.
                        insertDefaultWishlist()
                        wishlistDao.getClientWishlists(clientId)
                    })
                    ?.sortedWith(
                            compareBy<WishlistWithProducts> {
                                // Booleans sort false before true, so negating defaultWishlist
                                // puts the default list first; for example, (default, older) comes
                                // before (non-default, newer).
                                !it.wishlist.defaultWishlist
                            }.thenByDescending {
                                // Ties between wishlists are broken by most recently modified
                                // first.
                                it.wishlist.modifiedAt
                            })

    /**
     * backForFrontApi is inherited from BaseRepo; null means the API returned no configuration.
     */
    suspend fun getWishlistContentConfiguration(): WishlistContentConfiguration? =
            backForFrontApi.getWishlistContentConfiguration()

    suspend fun getWishlist(wishlistId: Long) =
            wishlistDao.getWishListById(wishlistId)?.let {
                WishlistWithProducts(
                        wishlist = it.wishlist,
                        products = it.products.sortedByDescending { it.addedAt })
            }

    suspend fun insertWishlist(wishlist: Wishlist) = wishlistDao.insertWithTimestamp(wishlist)

    suspend fun updateWishlist(wishlist: Wishlist) = wishlistDao.updateWithTimestamp(wishlist)

    suspend fun clearWishlist(wishlist: WishlistWithProducts) =
            database.withTransaction {
                wishlist.products.forEach {
                    val otherRefs = wishlistDao.getCrossRefsByProductId(it.productItemId)
                            ?.filter { ref -> ref.wishlistId != wishlist.wishlist.wishlistId }
                            .orEmpty()
                    // Cross refs are removed by product id alone, so refs of other wishlists are
                    // inserted again and the product item is kept while any wishlist still holds it.
                    wishlistDao.deleteCrossRef(it.productItemId)
                    if (otherRefs.isEmpty()) wishlistDao.deleteProductItem(it)
                    else otherRefs.forEach { ref -> wishlistDao.insertCrossRef(ref) }
                }
                // The wishlist now holds no products, so its thumbnail is cleared.
                wishlistDao.updateWishlist(wishlist.wishlist.copy(thumbnail = null))
            }

    suspend fun deleteWishList(wishlist: WishlistWithProducts) =
            database.withTransaction {
                // Room joins this nested withTransaction into the outer one, so a failed delete
                // also restores the cleared products.
                clearWishlist(wishlist)
                wishlistDao.deleteWishlist(wishlist.wishlist)
            }

    suspend fun getProduct(productId: String, clientId: String): ProductItem? =
            wishlistDao.getClientWishlists(clientId)?.run {
                flatMap {
                    it.products
                }.firstOrNull { it.productItemId == productId }
            }

    suspend fun insertProductInWishlist(productItem: ProductItem, wishlist: Wishlist) =
            database.withTransaction {
                // The product item is stored before its cross ref so the link points at an
                // existing row.
                wishlistDao.insertWithTimestamp(productItem)

                val ref =
                        WishlistProductItemCrossRef(
                                wishlistId = wishlist.wishlistId,
                                productItemId = productItem.productItemId)
                wishlistDao.insertCrossRef(ref)
                // The wishlist takes the newly added product's thumbnail and gets a fresh
                // timestamp.
                wishlistDao.updateWithTimestamp(wishlist.copy(thumbnail = productItem.thumbnail))
            }

    /**
     * This removes the product item and its refs from all wishlists, if existing, and updates the
     * thumbnail of each wishlist that contained it with its first remaining product
     */
    suspend fun removeProductFromWishlists(productItemId: String) =
            database.withTransaction {
                // The id is converted once and the same key is used for the item and its refs.
                val shortRef = productItemId.asProductShortRef()
                wishlistDao.deleteProductItemById(shortRef)
                wishlistDao.getCrossRefsByProductId(shortRef)?.forEach { ref ->
                    wishlistDao.deleteCrossRef(shortRef)
                    // The wishlist is read after its ref is deleted, so the first remaining
                    // product supplies the thumbnail, or null if none is left.
                    wishlistDao.getWishListById(ref.wishlistId)?.let { wishlist ->
                        wishlistDao.updateWithTimestamp(
                                wishlist.wishlist.copy(
                                        thumbnail = wishlist.products.firstOrNull()?.thumbnail))
                    }
                }
            }

    private suspend fun insertDefaultWishlist() {
        // The default name comes from string resources, so it follows the device locale.
        val defaultName = context.getString(R.string.default_wishlist_name)
        insertWishlist(
                Wishlist(
                        clientId = "anonimous_client",
                        name = defaultName,
                        defaultWishlist = true))
    }
}
