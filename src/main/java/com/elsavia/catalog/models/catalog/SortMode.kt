/*
 * Pairs a sort code with its display title, made Parcelable through Parcelize.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SortMode(
    val code: String,
    val title: String
) : Parcelable
