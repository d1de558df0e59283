/*
 * Gathers one OpeningDayHours per weekday into a Parcelable weekly schedule, so every day field is
 * non-null.
 */
package com.elsavia.catalog.models.rest.store.socle

import android.os.Parcelable
import com.elsavia.catalog.models.rest.store.socle.OpeningDayHours.Companion.EMPTY
import kotlinx.android.parcel.Parcelize

/**
 * Any day omitted at construction gets the shared EMPTY instance, and data-class equality makes it
 * equal to any other OpeningDayHours with an empty list.
 */
@Parcelize
data class OpeningHours(
    val monday: OpeningDayHours = EMPTY,
    val tuesday: OpeningDayHours = EMPTY,
    val wednesday: OpeningDayHours = EMPTY,
    val thursday: OpeningDayHours = EMPTY,
    val friday: OpeningDayHours = EMPTY,
    val saturday: OpeningDayHours = EMPTY,
    val sunday: OpeningDayHours = EMPTY
) : Parcelable
