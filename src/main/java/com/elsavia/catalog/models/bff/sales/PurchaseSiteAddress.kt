/*
 * Parcelable data class for a purchase site's address parts and location, any of which may be
 * null.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import com.elsavia.catalog.models.rest.store.socle.Location
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PurchaseSiteAddress(
    val streetAddress: String?,
    val postalCode: String?,
    val addressLocality: String?,
    val location: Location?,
) : Parcelable
