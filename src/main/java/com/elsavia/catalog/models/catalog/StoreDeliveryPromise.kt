/*
 * Ties a store to an availability start time and express flag; km is the only nullable field.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDateTime

@Parcelize
data class StoreDeliveryPromise(
    val storeId: String,
    val storeLabel: String,
    val availabilityStartDate: LocalDateTime,
    val isExpress: Boolean,
    val km: Double?
) : Parcelable
