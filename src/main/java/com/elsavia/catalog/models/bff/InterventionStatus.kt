/*
 * Parcelable record of an intervention's status code, label and date.
 */
package com.elsavia.catalog.models.bff

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class InterventionStatus(
    val code: String,
    val date: LocalDate,
    val label: String
) : Parcelable
