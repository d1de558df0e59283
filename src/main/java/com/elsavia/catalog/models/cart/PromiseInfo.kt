/*
 * Parcelable data class bundling required shipping and delivery method codes, mode, site id and
 * postal code.
 */
package com.elsavia.catalog.models.cart

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromiseInfo(
    val shippingMethodCode: String,
    val deliveryMethodCode: String,
    val deliveryModeCode: String,
    val deliverySiteId: String,
    val postalCode: String,
) : Parcelable
