/*
 * Maps a list index to a key computed from that index and its element.
 */
package com.elsavia.ui.search.catalog

internal class IndexedItemsKeyMapper(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
