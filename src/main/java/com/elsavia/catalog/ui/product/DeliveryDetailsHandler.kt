/*
 * Forwards a delivery-details click to the activity with its offer and promise; unlike the
 * add-to-cart and warranty handlers, this one requires a non-null promise.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Promise

internal class DeliveryDetailsHandler(private val activity: ProductDetailsActivity) :
    (MerchantOffer, Promise) -> Unit {
    override fun invoke(offer: MerchantOffer, promise: Promise) {
        activity.onClickOnMerchantDeliveryDetailsButton(offer, promise)
    }
}
