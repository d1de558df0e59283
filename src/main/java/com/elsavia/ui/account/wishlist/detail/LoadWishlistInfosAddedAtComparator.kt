/*
 * Sorts product items by their addedAt value in ascending order.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.models.wishlist.ProductItem

class LoadWishlistInfosAddedAtComparator : Comparator<ProductItem> {
    override fun compare(a: ProductItem, b: ProductItem): Int = compareValues(a.addedAt, b.addedAt)
}
