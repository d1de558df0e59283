/*
 * Parcelable purchase site whose store and drive schedules feed the opening-period extensions,
 * which read the hours for a given date.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import com.elsavia.catalog.models.rest.store.socle.OpeningHours
import com.elsavia.catalog.models.rest.store.socle.SpecialOpeningHours
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * Both weekly schedules are non-null, while either special-hours list may be null and is passed as
 * is to the helper.
 */
@Parcelize
data class PurchaseSite(
    val id: String,
    val address: PurchaseSiteAddress,
    val label: String,
    val openingHours: OpeningHours,
    val specialOpeningHours: List<SpecialOpeningHours>?,
    val driveOpeningHours: OpeningHours,
    val reopenDate: LocalDate?,
    val driveSpecialOpeningHours: List<SpecialOpeningHours>?,
    val driveComment: String?
) : Parcelable
