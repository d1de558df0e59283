/*
 * Parcelable aftersales intervention whose current status and last-update date are computed once,
 * at construction, from its status history.
 */
package com.elsavia.catalog.models.bff

import com.elsavia.data.models.bff.InterventionStatus
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class AftersalesIntervention(
    val number: String,
    val creationDate: LocalDate,
    val productCode: String,
    val productName: String,
    val customerClosedIndicator: Boolean,
    val statuses: List<InterventionStatus>,
    val warrantyTypeOut: String?,
    val highlighted: Boolean,
) : Parcelable {
    /**
     * Status with the latest date, or null when statuses is empty.
     */
    val status = statuses.newestStatus()
    /**
     * With no status, falls back to the creation date.
     */
    val lastUpdate = status?.date ?: creationDate
}
