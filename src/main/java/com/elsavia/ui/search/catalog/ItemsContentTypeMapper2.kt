/*
 * Maps a lazy-list index to a content type by applying contentType to the element there.
 */
package com.elsavia.ui.search.catalog

internal class ItemsContentTypeMapper2(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
