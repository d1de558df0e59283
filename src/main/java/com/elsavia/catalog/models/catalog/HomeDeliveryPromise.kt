/*
 * Parcelable home delivery window with an optional shipping cost.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.bff.Amount
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDateTime

@Parcelize
data class HomeDeliveryPromise(
        val availabilityStartDate: LocalDateTime,
        val availabilityEndDate: LocalDateTime?,
        val shippingCost: Amount?
): Parcelable
{
    // A null cost yields false, and only a value of exactly 0.0 counts as free.
    val isFree: Boolean = (shippingCost?.value == 0.0)
}
