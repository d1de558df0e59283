/*
 * Maps a lazy-list index to the content type computed from that index's element.
 */
package com.elsavia.ui.search.catalog

internal class ItemsContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
