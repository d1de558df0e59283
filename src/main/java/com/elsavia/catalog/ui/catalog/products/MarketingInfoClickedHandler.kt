/*
 * Callback that passes a clicked MarketingMileRixObject straight to the fragment's
 * onMarketingInfoClicked handler.
 */
package com.elsavia.catalog.ui.catalog.products

import com.elsavia.catalog.models.apnl.MarketingMileRixObject

internal class MarketingInfoClickedHandler(val fragment: ProductSearchFragment) : (MarketingMileRixObject) -> Unit {
    override fun invoke(marketingInfo: MarketingMileRixObject) {
        fragment.onMarketingInfoClicked(marketingInfo)
    }
}
