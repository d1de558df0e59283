/*
 * Holds a postal address paired with a Location, as a Parcelable value that can be passed between
 * Android components; only outsideInformation and addressLocality may be null.
 */
package com.elsavia.catalog.models.rest.store.socle

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Address(
    val outsideInformation: String?,
    val streetAddress: String,
    val postalCode: String,
    val addressLocality: String?,
    val addressDepartment: String,
    val addressCountry: String,
    val location: Location
) : Parcelable
