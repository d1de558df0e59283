/*
 * Parcelable store address, so it can travel in a Bundle; each of its five parts may be null.
 */
package com.elsavia.catalog.ui.store.info

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoreAddress(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val postalCode: String?,
    val countryCode: String?
) : Parcelable
