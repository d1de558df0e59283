/*
 * Turns a key function of index and item into an index-only key provider by looking the item up in
 * items.
 */
package com.elsavia.ui.article.productsheet.installationservice

class IndexedItemKey(
    private val key: (index: Int, item: RelatedProduct) -> Any,
    private val items: List<RelatedProduct>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
