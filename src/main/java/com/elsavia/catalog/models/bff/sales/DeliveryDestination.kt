/*
 * Describes where an order is delivered: an address, a site or a pickup point.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All three are nullable, and nothing here forces exactly one to be set.
 */
@Parcelize
data class DeliveryDestination(
    val address: DeliveryAddress?,
    val site: PurchaseSite?,
    val pickupPoint: PickupPoint?,
): Parcelable
