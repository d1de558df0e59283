/*
 * Builds a lazy-list key for an index by passing it and its product to key.
 */
package com.elsavia.ui.article.productsheet.bundle

import com.elsavia.data.models.catalog.Product

class BundleHomeItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Product>,
) : (Int) -> Any {
    override fun invoke(index: Int) =
        key.invoke(index, items[index])
}
