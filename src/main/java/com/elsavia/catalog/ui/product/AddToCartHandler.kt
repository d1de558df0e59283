/*
 * Adapts ProductDetailsActivity into a two-argument function for add-to-cart clicks, passing the
 * offer and the optional promise through unchanged.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Promise

internal class AddToCartHandler(private val activity: ProductDetailsActivity) : (MerchantOffer, Promise?) -> Unit {
    override fun invoke(offer: MerchantOffer, promise: Promise?) {
        activity.onClickOnAddToCartButton(offer, promise)
    }
}
