/*
 * Parcelable value pairing an Amount with the unit label that the price applies to.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.bff.Amount
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PricePerUnit(
    val price: Amount,
    val unit: String,
) : Parcelable
