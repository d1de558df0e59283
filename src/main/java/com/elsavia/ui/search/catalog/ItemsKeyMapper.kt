/*
 * Maps a lazy-list index to the key computed from its element.
 */
package com.elsavia.ui.search.catalog

internal class ItemsKeyMapper(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
