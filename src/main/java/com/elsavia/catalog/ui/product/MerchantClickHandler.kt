/*
 * Function object that passes a clicked merchant offer straight to the activity's merchant click
 * handler.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.data.models.catalog.MerchantOffer

internal class MerchantClickHandler(private val activity: ProductDetailsActivity) : (MerchantOffer) -> Unit {
    override fun invoke(offer: MerchantOffer) {
        activity.onClickOnMerchant(offer)
    }
}
