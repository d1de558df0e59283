/*
 * Provides calendar-day helpers for Date. getBeginningOfDay and sameDay build on with(), which
 * overrides selected Calendar fields in the default time zone, while isToday and isYesterday
 * compare against the current time.
 */
package com.quavitro.conversation.ui.extensions

import android.text.format.DateUtils

import java.util.Calendar
import java.util.Date

import kotlin.math.abs

/**
 * Sets hour, minute and second to zero. Milliseconds are left as they are.
 */
internal fun Date.getBeginningOfDay() = with(this, hour = 0, minute = 0, second = 0)

internal fun Date.isToday(): Boolean {
    return DateUtils.isToday(this.time)
}

/**
 * Moves a copy of "now" back one calendar day, then compares year, month and day. This also
 * handles month and year boundaries, so 1 January checks against 31 December.
 */
internal fun Date.isYesterday(): Boolean {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    val date = Calendar.getInstance()
    date.timeInMillis = this.time
    return (calendar.get(Calendar.YEAR) == date.get(Calendar.YEAR)
        && calendar.get(Calendar.MONTH) == date.get(Calendar.MONTH)
        && calendar.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH))
}

/**
 * Both dates on the same day reduce to the same midnight, which gives diff 0 and numDays 0.
 */
internal fun Date.sameDay(previousDate: Date): Boolean {
    val diff = abs(previousDate.getBeginningOfDay().time - this.getBeginningOfDay().time)
    // Whole days between the two midnights, at 86,400,000 ms per day, rounded to the nearest day.
    val numDays = Math.round(diff / (24 * 60 * 60 * 1000.0))
    return numDays == 0L
}

/**
 * A field is left unchanged when its argument stays at the default of -1.
 */
internal fun with(
        date: Date,
        year: Int = -1,
        month: Int = -1,
        day: Int = -1,
        hour: Int = -1,
        minute: Int = -1,
        second: Int = -1
): Date {
    val c = Calendar.getInstance()
    c.time = date
    if (year > -1) {
        c.set(Calendar.YEAR, year)
    }
    // Month is taken as 1 to 12 and shifted to Calendar's 0-based months. Month and day need to be
    // greater than 0, while the other fields accept 0.
    if (month > 0) {
        c.set(Calendar.MONTH, month - 1)
    }
    if (day > 0) {
        c.set(Calendar.DAY_OF_MONTH, day)
    }

    if (hour > -1) {
        c.set(Calendar.HOUR_OF_DAY, hour)
    }
    if (minute > -1) {
        c.set(Calendar.MINUTE, minute)
    }
    if (second > -1) {
        c.set(Calendar.SECOND, second)
    }
    return c.time
}
