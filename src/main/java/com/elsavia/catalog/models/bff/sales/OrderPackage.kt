/*
 * Parcelable shipment package of an order: an id, a tracking URL, and an optional quantity and
 * ThreeTen LocalDate delivery date.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class OrderPackage(
    val id: String,
    val trackingUrl: String,
    val quantity: Int?,
    val deliveryDate: LocalDate?
) : Parcelable
