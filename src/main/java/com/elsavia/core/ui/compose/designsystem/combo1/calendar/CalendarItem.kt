/*
 * Sealed set of calendar list entries: a single weekday header, a month-and-year header, and a day
 * that can be disabled.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.calendar

import org.threeten.bp.LocalDateTime

internal sealed class CalendarItem {

    internal object WeekHeader : CalendarItem()

    internal data class MonthHeader(
        val month: Int,
        val year: Int,
    ) : CalendarItem()

    internal data class Day(
        val date: LocalDateTime,
        val isDisabled: Boolean,
    ) : CalendarItem()
}
