package com.elsavia.catalog.util

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Milliseconds since the epoch at the start of this day in the device's time zone.
 */
fun LocalDate.toMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
