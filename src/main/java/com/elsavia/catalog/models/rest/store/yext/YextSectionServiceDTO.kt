/*
 * Holds one service entry: an icon image with its alt text, a description, and a button's label
 * and target URL.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class YextSectionServiceDTO(
    val icon: YextImageBodyDTO,
    val iconAltTag: String,
    val serviceDescription: String,
    val buttonDisplayText: String,
    val buttonUrl: String
) : Parcelable
