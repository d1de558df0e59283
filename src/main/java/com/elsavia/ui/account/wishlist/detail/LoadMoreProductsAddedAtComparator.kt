/*
 * Orders product items by addedAt, earliest first, using compareValues.
 */
package com.elsavia.ui.account.wishlist.detail

import com.elsavia.data.models.wishlist.ProductItem

class LoadMoreProductsAddedAtComparator : Comparator<ProductItem> {
    override fun compare(a: ProductItem, b: ProductItem): Int = compareValues(a.addedAt, b.addedAt)
}
