/*
 * Declares the callbacks a view uses to show an in-store product or report a loading failure.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.models.catalog.InStoreProduct
import com.elsavia.catalog.ui.views.ScreenView

interface ProductBaseView : ScreenView {
    fun displayInStoreProduct(product: InStoreProduct)
    fun displayErrorLoadingInStoreProduct(fatal: Boolean)
}
