/*
 * Models an opening-hours exception over a date range, either closed or with its own opening
 * periods.
 */
package com.elsavia.catalog.models.rest.store.socle

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * Omitting endDate gives a one-day range, since it defaults to startDate.
 */
@Parcelize
data class SpecialOpeningHours(val closed: Boolean = false, val startDate: LocalDate, val endDate: LocalDate = startDate, val periods: List<OpeningPeriod> = emptyList()) : Parcelable
