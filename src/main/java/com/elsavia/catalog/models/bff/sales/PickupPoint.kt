/*
 * Parcelable pickup location within a network. Its address and opening hours may be null, so
 * callers must handle their absence.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable

import com.elsavia.catalog.models.rest.store.socle.OpeningHours

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PickupPoint(
    val id: String,
    val network: String,
    val label: String,
    val address: PurchaseSiteAddress?,
    val openingHours: OpeningHours?
) : Parcelable
