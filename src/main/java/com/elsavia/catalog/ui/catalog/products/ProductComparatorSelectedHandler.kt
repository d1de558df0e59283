/*
 * Forwards a comparator checkbox change to the fragment's onProductComparatorSelected: the
 * product, its new selected state and the CheckBox itself.
 */
package com.elsavia.catalog.ui.catalog.products

import android.widget.CheckBox
import com.elsavia.data.models.catalog.ProductSummary

internal class ProductComparatorSelectedHandler(val fragment: ProductSearchFragment) : (ProductSummary, Boolean, CheckBox) -> Unit {
    override fun invoke(product: ProductSummary, selected: Boolean, selector: CheckBox) {
        fragment.onProductComparatorSelected(product, selected, selector)
    }
}
