package com.elsavia.data.models.wishlist

/**
 * Represent a Wishlist data joined to its Products
 * @param wishlist : data Wishlists without product
 * @param products : list of products linked to the wishlist
 */
data class WishlistWithProducts(
    val wishlist: Wishlist,
    val products: List<ProductItem>
)
