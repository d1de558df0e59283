/*
 * Pairs an openTime and a closeTime as one Parcelable period, both ThreeTen backport LocalTime
 * values carrying no date or zone.
 */
package com.elsavia.catalog.models.rest.store.socle

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalTime

@Parcelize
data class OpeningPeriod(
    val openTime: LocalTime,
    val closeTime: LocalTime
) : Parcelable
