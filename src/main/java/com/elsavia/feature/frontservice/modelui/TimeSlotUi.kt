/*
 * One selectable time on a date, enabled unless set otherwise.
 */
package com.elsavia.feature.frontservice.modelui

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

data class TimeSlotUi(
    val date: LocalDate,
    val time: LocalTime,
    val enabled: Boolean = true,
) {
    /**
     * Rebuilt from date and time on every read, so it always matches them.
     */
    val dateTime: LocalDateTime
        get() = LocalDateTime(date, time)
}
