/*
 * Gives special opening hours for a single date, as a closed flag plus the periods that apply.
 */
package com.elsavia.catalog.models.rest.store.socle

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * Unlike closed, periods has no default, so callers must pass it.
 */
@Parcelize
data class SpecialOpeningHoursByDate(val closed: Boolean = false, val date: LocalDate, val periods: List<OpeningPeriod>) : Parcelable
