/*
 * Labelled, parcelable list of property comparisons, where the list and each entry may be null.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize data class Comparator(
    val label: String,
    val properties: List<PropertyComparison?>?,
) : Parcelable
