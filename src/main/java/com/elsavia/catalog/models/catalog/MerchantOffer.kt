/*
 * Parcelable offer from a single merchant that groups its price, taxes, condition, warranty,
 * marketplace and B2L flags, and buyability.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantOffer(
    val offerId: String,
    val merchantName: String,
    val merchantSlug: String?,
    val condition: ProductCondition?,
    val price: Price,
    val taxes: Taxes,
    val isMarketPlace: Boolean,
    val isB2L: Boolean,
    val warranty: Int?,
    val buyability: Buyability
) : Parcelable {

    /**
     * Derived from condition on each read, so it is left out of the parcel; it is null whenever
     * condition is null.
     */
    @IgnoredOnParcel
    val isRefurbished get() = condition?.isRefurbished
}
