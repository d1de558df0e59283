/*
 * Provides date helpers on threetenbp types: inclusive range checks with optional bounds, and
 * comparisons of a date against a date-time's calendar day. It also provides min/max picks and
 * conversion of a wall-clock time between zones. Comparisons against a LocalDateTime drop its time
 * of day first, so any time on the same day counts as equal.
 */
@file:JvmName("DatesKt")

package com.elsavia.data.utils

import com.elsavia.data.network.bff.BackForFrontApi
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

val DAY_LITERAL_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE")

fun LocalDate.isBetween(start: LocalDate?, end: LocalDate?): Boolean {
    // Both bounds are inclusive and a null bound is open, so a date equal to start or end is
    // inside, and a null start with a null end accepts every date.
    return (start == null || !start.isAfter(this)) && (end == null || !end.isBefore(this))
}

fun LocalDate.isAfter(date: LocalDateTime) = this.isAfter(date.toLocalDate())

fun LocalDate.isBefore(date: LocalDateTime) = this.isBefore(date.toLocalDate())

fun LocalDate.isSameDay(date: LocalDateTime) = this == date.toLocalDate()

fun LocalDateTime.isSameDay(date: LocalDateTime) = this.toLocalDate() == date.toLocalDate()

/**
 * On equal values the receiver is returned; the same holds for the other max and min helpers.
 */
fun LocalDate.max(date: LocalDate): LocalDate = if (this.isBefore(date)) date else this

fun LocalDateTime.max(date: LocalDateTime): LocalDateTime = if (this.isBefore(date)) date else this


fun LocalDate.min(date: LocalDate): LocalDate = if (this.isAfter(date)) date else this

fun LocalDateTime.min(date: LocalDateTime): LocalDateTime = if (this.isAfter(date)) date else this

/**
 * Reads the wall-clock time as being in the from zone, then gives the local time at that same
 * instant in the to zone.
 */
fun LocalDateTime.convert(from: ZoneId, to: ZoneId): LocalDateTime =
    this.atZone(from).withZoneSameInstant(to).toLocalDateTime()

/**
 * Treats the value as BackForFrontApi.DEFAULT_ZONEID time and shows it in the device's default
 * zone.
 */
fun LocalDateTime.atSystemZone(): LocalDateTime =
    convert(BackForFrontApi.DEFAULT_ZONEID, ZoneId.systemDefault())

fun LocalDate.isSameYear(otherDate: LocalDate): Boolean {
    return this.year == otherDate.year
}
