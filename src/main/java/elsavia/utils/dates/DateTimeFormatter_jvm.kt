/*
 * Formats kotlinx LocalDateTime values on the JVM. Each function converts through java.time in the
 * system default zone into a Date, then formats it with SimpleDateFormat.
 */
package elsavia.utils.dates

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

internal fun LocalDateTime.toFormattedTime(): String {
    // Minutes are dropped when they are zero, so 14:00 prints 14h and 14:05 prints 14h05.
    val format = if (this.minute != 0) HOUR_MINUTE_FORMAT else HOUR_FORMAT
    val simpleDateFormat = SimpleDateFormat(format, java.util.Locale.getDefault())
    return Date.from(
        this
            .toJavaLocalDateTime()
            .atZone(ZoneId.systemDefault())
            .toInstant()
    ).let {
        simpleDateFormat.format(it)
    }
}

internal fun LocalDateTime.toWeekdayDayFullMonth(locale: Locale?): String {
    // The country code is upper-cased for java.util.Locale, and a null locale falls back to the
    // device default.
    val javaLocale = locale?.let {
        val languageIsoCode2 = it.languageIsoCode2
        val countryIsoCode2 = it.countryIsoCode2.uppercase(java.util.Locale.ROOT)
        java.util.Locale(languageIsoCode2, countryIsoCode2)
    } ?: java.util.Locale.getDefault()
    val simpleDateFormat = SimpleDateFormat(WEEKDAY_DAY_FULL_MONTH_FORMAT, javaLocale)
    return Date.from(
        this
            .toJavaLocalDateTime()
            .atZone(ZoneId.systemDefault())
            .toInstant()
    ).let {
        simpleDateFormat.format(it)
    }
}
