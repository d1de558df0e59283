/*
 * Parcelable order status that pairs a numeric code with its display label.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderStatus(
    val code: Int,
    val label: String
) : Parcelable
