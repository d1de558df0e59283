/*
 * Parcelable model of one labelled characteristic with a raw value and a separate display value.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize data class CharacteristicDetail(
    val code: String,
    val label: String,
    val value: String,
    val displayValue: String
) : Parcelable
