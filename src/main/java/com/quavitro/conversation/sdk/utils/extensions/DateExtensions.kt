/*
 * Date helpers that share one lazily created Calendar: with() overwrites chosen fields and
 * beginningOfDay builds on it, sameDay and isYesterday load dates into it to compare fields, and
 * isToday uses DateUtils.
 */
package com.quavitro.conversation.sdk.utils.extensions

import android.text.format.DateUtils

import java.util.Calendar
import java.util.Date

/**
 * Shared and mutated by with(), sameDay and isYesterday; callers must not use it from several threads at
 * once.
 */
internal val calendar: Calendar by lazy { Calendar.getInstance() }

/**
 * Arguments at -1 (or 0 for month and day) leave that field unchanged; month is 1-based, so month
 * = 3 sets Calendar.MONTH to 2, which is March.
 */
internal fun Date.with(
    year: Int = -1,
    month: Int = -1,
    day: Int = -1,
    hour: Int = -1,
    minute: Int = -1,
    second: Int = -1
): Date {
    calendar.time = this
    if (year > -1) calendar.set(Calendar.YEAR, year)
    if (month > 0) calendar.set(Calendar.MONTH, month - 1)
    if (day > 0) calendar.set(Calendar.DAY_OF_MONTH, day)
    if (hour > -1) calendar.set(Calendar.HOUR_OF_DAY, hour)
    if (minute > -1) calendar.set(Calendar.MINUTE, minute)
    if (second > -1) calendar.set(Calendar.SECOND, second)

    return calendar.time
}

/**
 * Compares both dates' year and day of year in the calendar's time zone.
 */
internal fun Date.sameDay(previousDate: Date) =
    calendar.apply { time = this@sameDay }.let { it.get(Calendar.YEAR) to it.get(Calendar.DAY_OF_YEAR) } ==
        calendar.apply { time = previousDate }.let { it.get(Calendar.YEAR) to it.get(Calendar.DAY_OF_YEAR) }

/**
 * Hour, minute and second become zero but milliseconds are kept, so 10:15:30.250 becomes
 * 00:00:00.250.
 */
internal val Date.beginningOfDay: Date
    get() = with(hour = 0, minute = 0, second = 0)

internal val Date.isToday: Boolean
    get() = DateUtils.isToday(time)

internal val Date.isYesterday: Boolean
    get() = Calendar.getInstance().apply {
        // This is a fresh Calendar at now minus one day; add rolls over month and year, so on 1
        // March it gives the last day of February.
        add(Calendar.DAY_OF_MONTH, -1)
    }.let { yesterdayCalendar ->
        calendar.apply { timeInMillis = this@isYesterday.time }.let { currentCalendar ->
            yesterdayCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                yesterdayCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH) &&
                yesterdayCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH)
        }
    }
