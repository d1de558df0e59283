/*
 * Gives each index a null content type; out-of-range indexes throw.
 */
package com.elsavia.ui.article.productsheet.bundle

class BundleDetailItemType(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
