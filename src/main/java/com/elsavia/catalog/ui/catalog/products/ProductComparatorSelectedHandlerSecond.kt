/*
 * Does the same forwarding as the other comparator handler: the product, selected state and
 * CheckBox go unchanged to onProductComparatorSelected.
 */
package com.elsavia.catalog.ui.catalog.products

import android.widget.CheckBox
import com.elsavia.data.models.catalog.ProductSummary

internal class ProductComparatorSelectedHandlerSecond(val fragment: ProductSearchFragment) : (ProductSummary, Boolean, CheckBox) -> Unit {
    override fun invoke(product: ProductSummary, selected: Boolean, selector: CheckBox) {
        fragment.onProductComparatorSelected(product, selected, selector)
    }
}
