/*
 * Parcelable pairing of a numeric status code with its display label.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PurchaseItemStatus(
    val code: Int,
    val label: String
) : Parcelable
