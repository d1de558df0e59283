/*
 * Parcelable discount that pairs an integer rate with the strikeout amount.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.bff.Amount
import kotlinx.android.parcel.Parcelize

@Parcelize data class Discount(
	val rate: Int,
	val strikeout: Amount
) : Parcelable
