/*
 * Returns null as every index's content type; reading items[index] first makes out-of-range
 * indexes throw.
 */
package com.elsavia.ui.search.catalog

internal class IndexedItemsNullContentType(
    private val items: List<Any?>
) : (Int) -> Nothing? {
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
