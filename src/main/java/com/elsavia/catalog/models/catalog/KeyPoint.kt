/*
 * Parcelable pairing of an optional advantage with its key point strings.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KeyPoint(
        val advantage: String?,
        val keyPoints: List<String>): Parcelable
