/*
 * A second callback type that forwards a clicked product and its index to the same
 * onProductClicked method.
 */
package com.elsavia.catalog.ui.catalog.products

import com.elsavia.data.models.catalog.ProductSummary

internal class ProductClickedHandlerSecond(val fragment: ProductSearchFragment) : (ProductSummary, Int) -> Unit {
    override fun invoke(product: ProductSummary, index: Int) {
        fragment.onProductClicked(product, index)
    }
}
