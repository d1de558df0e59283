/*
 * Content-type provider that reads items[index], which throws on a bad index, and always returns
 * null.
 */
package com.elsavia.ui.article.productsheet.installationservice

class IndexedItemType(private val items: List<RelatedProduct>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
