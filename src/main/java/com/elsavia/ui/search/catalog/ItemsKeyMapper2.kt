/*
 * Turns a lazy-list index into a key by applying key to that element.
 */
package com.elsavia.ui.search.catalog

internal class ItemsKeyMapper2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
