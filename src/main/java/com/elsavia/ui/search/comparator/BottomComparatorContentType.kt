package com.elsavia.ui.search.comparator

import com.elsavia.data.models.catalog.ProductComparison

class BottomComparatorContentType(
    private val items: List<ProductComparison>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is only read so that an invalid index fails; no content type is used.
        items[index]
        // Returning null puts every item in the same default content type.
        return null
    }
}
