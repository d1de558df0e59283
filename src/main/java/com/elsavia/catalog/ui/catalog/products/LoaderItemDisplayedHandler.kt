/*
 * Forwards loader-item display events to the fragment's onLoaderItemDisplayed.
 */
package com.elsavia.catalog.ui.catalog.products

internal class LoaderItemDisplayedHandler(val fragment: ProductSearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.onLoaderItemDisplayed()
    }
}
