/*
 * Labelled value for comparison, whose displayed value may be null.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PropertyComparison(
    val displayValue: String?,
    val label: String
) : Parcelable
