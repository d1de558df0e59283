/*
 * Carries a delivery street address, postal code and locality as a parcelable value.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so any part may be absent.
 */
@Parcelize
data class DeliveryAddress(
    val streetAddress: String?,
    val postalCode: String?,
    val addressLocality: String?
): Parcelable
