/*
 * Sticker data with code, label, links and a LocalDate range; every field is nullable.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class Sticker(
    val code: String?,
    val label: String?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val url: String?,
    val imageUrl: String?
) : Parcelable
