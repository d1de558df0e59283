/*
 * Parcelable model that gathers a list of characteristic details under one code and label.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize data class CharacteristicsGroup(
    val code: String,
    val label: String,
    val details: List<CharacteristicDetail>
) : Parcelable
