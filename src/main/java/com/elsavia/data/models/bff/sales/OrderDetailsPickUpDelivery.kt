/*
 * Describes a pick-up delivery as a Parcelable OrderDetailsDelivery, with a required pickup site
 * address and an optional collector, label and opening hours.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcelable
import androidx.annotation.Keep
import com.elsavia.data.models.rest.store.socle.OpeningHours
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OrderDetailsPickUpDelivery(
    val collectedBy: String?,
    val label: String?,
    val pickupAddress: PurchaseSiteAddress,
    val pickupOpeningHours: OpeningHours?
): OrderDetailsDelivery, Parcelable
