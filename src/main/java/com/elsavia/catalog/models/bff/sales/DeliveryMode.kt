/*
 * Parcelable pairing of a delivery mode code with its label.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeliveryMode(
    val code: String,
    val label: String
) : Parcelable
