/*
 * Parcelable description of one delivery option for an order. It holds the mode, flags for store
 * withdrawal, pickup point or home delivery, availability, an optional slot, contact, destination
 * and packages, and the purchased items.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeliveryModality(
    val mode: DeliveryMode,
    val isStoreWithdrawal: Boolean,
    val isPickupPoint: Boolean,
    val isDelivery: Boolean,
    val isAvailable: Boolean,
    val slot: String?,
    val contact: DeliveryContact?,
    val destination: DeliveryDestination?,
    val packages: List<OrderPackage>?,
    val items: List<PurchaseItem>
) : Parcelable {

    // True only when the destination also carries the matching target
    @IgnoredOnParcel val isReallyStoreWithdrawal = isStoreWithdrawal && destination?.site != null
    @IgnoredOnParcel val isReallyPickupPoint = isPickupPoint && destination?.pickupPoint != null
    @IgnoredOnParcel val isReallyDelivery = isDelivery && destination?.address != null
}
