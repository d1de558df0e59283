/*
 * Forwards a warranty-details click to the activity; the promise may be null, so the activity
 * handler has to accept an offer without a promise.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Promise

internal class WarrantyDetailsHandler(private val activity: ProductDetailsActivity) :
    (MerchantOffer, Promise?) -> Unit {
    override fun invoke(offer: MerchantOffer, promise: Promise?) {
        activity.onClickOnMerchantWarrantyDetailsButton(offer, promise)
    }
}
