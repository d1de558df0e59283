/*
 * Screen contract through which the presenter hands loaded products to the list.
 */
package com.elsavia.catalog.ui.catalog.products

import com.elsavia.data.models.catalog.Product
import com.elsavia.catalog.ui.views.ScreenView

interface ProductListView : ScreenView {
    fun displayProducts(products: List<Product>)
}
