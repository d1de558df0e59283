/*
 * Reports a null content type for every index; indexes outside items throw.
 */
package com.elsavia.ui.article.productsheet.bundle

import com.elsavia.data.models.catalog.Product

class BundleHomeItemType(private val items: List<Product>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
