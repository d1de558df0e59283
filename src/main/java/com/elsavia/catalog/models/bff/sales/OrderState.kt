/*
 * Parcelable pairing of an order event string with an enabled flag.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderState(
    val event: String,
    val enabled: Boolean
) : Parcelable
