/*
 * Callbacks that hand the comparison list and add-to-cart outcomes back to the comparator screen.
 */
package com.elsavia.catalog.ui.comparator

import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.catalog.ui.views.ScreenView

interface ComparatorView : ScreenView {
    fun displayProductsComparison(products: List<ProductComparison>)
    fun displayErrorAddingItemToCart(error: Throwable, offer: MerchantOffer)
    fun displayItemAddedToCartConfirmation(offer: MerchantOffer)
    fun displayError()
}
