/*
 * Holds a postal address as five non-null strings, passable as a Parcelable.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class YextAddressDTO (
    val line1: String,
    val line2: String,
    val city: String,
    val postalCode: String,
    val countryCode: String
): Parcelable
