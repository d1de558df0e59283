/*
 * Turns a key function of index and item into the index-only key a lazy list calls, reading
 * items[index].
 */
package com.elsavia.ui.search.comparator

import com.elsavia.data.models.catalog.ProductComparison

class BottomComparatorItemKey(
    private val items: List<ProductComparison>,
    private val key: (index: Int, item: ProductComparison) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
