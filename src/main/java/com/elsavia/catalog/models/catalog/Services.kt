/*
 * Bundles service categories into one Parcelable value; Parcelize generates the parceling code.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Services(
    val categories: List<ServiceCategory<*>>
): Parcelable
