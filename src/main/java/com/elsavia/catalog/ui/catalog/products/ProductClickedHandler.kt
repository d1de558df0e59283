/*
 * Forwards a clicked product and its list index unchanged to the fragment's onProductClicked.
 */
package com.elsavia.catalog.ui.catalog.products

import com.elsavia.data.models.catalog.ProductSummary

internal class ProductClickedHandler(val fragment: ProductSearchFragment) : (ProductSummary, Int) -> Unit {
    override fun invoke(product: ProductSummary, index: Int) {
        fragment.onProductClicked(product, index)
    }
}
