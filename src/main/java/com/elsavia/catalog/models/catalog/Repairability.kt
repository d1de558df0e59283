/*
 * Parcelable repairability data: an image string and an optional PDF.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Repairability(
    val image: String,
    val pdf: String?
) : Parcelable
