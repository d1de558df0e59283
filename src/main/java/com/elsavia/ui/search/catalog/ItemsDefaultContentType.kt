/*
 * Default content-type function that yields null for every item.
 */
package com.elsavia.ui.search.catalog

internal object ItemsDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
