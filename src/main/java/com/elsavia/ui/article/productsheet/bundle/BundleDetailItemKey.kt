/*
 * Turns an index into a key by passing it and items[index] to key.
 */
package com.elsavia.ui.article.productsheet.bundle

class BundleDetailItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int) =
        key.invoke(index, items[index])
}
