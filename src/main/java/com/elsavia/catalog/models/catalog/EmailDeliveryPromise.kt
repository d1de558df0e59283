/*
 * Parcelable email delivery promise with an availability window, whose end may be absent, and an
 * optional shipping cost.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.bff.Amount
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDateTime

@Parcelize data class EmailDeliveryPromise(
    val availabilityStartDate: LocalDateTime,
    val availabilityEndDate: LocalDateTime?,
    val shippingCost: Amount?
): Parcelable {
    /**
     * Not parcelled but recomputed from shippingCost on construction; a null cost gives false,
     * since null never equals 0.0.
     */
    @IgnoredOnParcel
    val isFree: Boolean = shippingCost?.value == 0.0
}
