/*
 * Builds reusable kotlinx-datetime formatters. Times print as hour, a literal 'h', then minute.
 * Dates use the French weekday and month tables from this package, because the unqualified
 * DayOfWeekNames and MonthNames names resolve to these local objects rather than the library
 * classes.
 */
package com.elsavia.core.utils

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

object DateFormats {

    /**
     * hour() and minute() keep the default two-digit zero padding, so 9:05 formats as 09h05.
     */
    val LOCAL_TIME_DEFAULT = LocalTime.Format {
        hour()
        char('h')
        minute()
    }

    val LOCAL_HOUR_DEFAULT = LocalTime.Format {
        hour()
        char('h')
    }

    val LOCAL_DATE_DEFAULT = LocalDate.Format {
        dayOfWeek(DayOfWeekNames.FRENCH_FULL)
        char(' ')
        dayOfMonth()
        char(' ')
        monthName(MonthNames.FRENCH_FULL)
        char(' ')
        year()
    }

    val LOCAL_DATE_TIME_DEFAULT = LocalDateTime.Format {
        dayOfWeek(DayOfWeekNames.FRENCH_FULL)
        char(' ')
        dayOfMonth()
        char(' ')
        monthName(MonthNames.FRENCH_FULL)
        char(' ')
        year()
        chars(" à ")
        hour()
        char('h')
        minute()
    }

    val LOCAL_DATE_MONTH_LOWERCASE = LocalDate.Format {
        dayOfWeek(DayOfWeekNames.FRENCH_FULL)
        char(' ')
        // Padding.NONE prints a 5th as 5 rather than 05, and the lowercase month table gives
        // output shaped like Lundi 5 mars, with no year.
        dayOfMonth(padding = Padding.NONE)
        char(' ')
        monthName(MonthNames.FRENCH_FULL_LOWER)
    }
}
