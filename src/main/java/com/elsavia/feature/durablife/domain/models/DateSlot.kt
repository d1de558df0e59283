/*
 * Holds a required calendar date with an optional start time and an optional end time, using
 * ThreeTenBP types.
 */
package com.elsavia.feature.durablife.domain.models

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

data class DateSlot(
    val date: LocalDate,
    val startTime: LocalTime?,
    val endTime: LocalTime?
)
