/*
 * Content-type function returning null whatever item it receives.
 */
package com.elsavia.ui.search.catalog

internal object ItemsDefaultContentType2 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
