package com.elsavia.data.models.store.socle

import com.elsavia.data.models.rest.store.socle.OpeningDayHours
import com.elsavia.data.models.rest.store.socle.OpeningHours
import com.elsavia.data.models.rest.store.socle.OpeningPeriod
import com.elsavia.data.models.rest.store.socle.SpecialOpeningHours
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.utils.capitalize
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField

/**
 * Return if a collection [OpeningPeriod] contains the opened time of store
 * regarding the [OpeningPeriod.openTime] and [OpeningPeriod.closeTime]
 */
fun Collection<OpeningPeriod>.isOpen(time: org.threeten.bp.LocalTime = org.threeten.bp.LocalTime.now()): Boolean {
    // Both bounds count, so closeTime itself is open. A period whose close is earlier than its
    // open, such as 21:00 to 02:00, matches no time.
    return find { time.isBetween(it.openTime, it.closeTime) } != null
}

/**
 * La liste des plages horaires est déjà fermée aujourd'hui :
 * - une liste vide n'est jamais considérée comme *déjà fermée*.
 * - toutes les plages horaires se terminent avant l'instant donné, donc *déjà fermé*.
 */
fun Collection<OpeningPeriod>.isAlreadyClosed(time: LocalTime = LocalTime.now()): Boolean =
    isNotEmpty() && all { it.closeTime.isBefore(time) }

/**
 * Dit si aucune des plages horaires n'a encore commencé :
 * - une liste vide n'est jamais considérée comme *pas encore ouverte*.
 * - toutes les plages horaires commencent après l'instant donné, donc *pas encore ouvert*.
 */
fun Collection<OpeningPeriod>.isNotYetOpen(time: LocalTime = LocalTime.now()): Boolean =
    isNotEmpty() && all { it.openTime.isAfter(time) }

/**
 * Resolve the [OpeningPeriods] for the given [LocalDate] from regular and special opening hours
 *
 * @param openingHours The regular weekly opening hours
 * @param specialOpeningHours The special opening hours, overriding the regular ones when matching the date
 * @param date The date of interest to get the schedules of a store
 *
 * @return Scheduled [OpeningPeriods] for the given [LocalDate]
 */
fun getOpeningPeriods(openingHours: OpeningHours,
                      specialOpeningHours: List<SpecialOpeningHours>?,
                      date: LocalDate): OpeningPeriods {
    // A null special list gives null here, so the regular weekly hours are used.
    val special = getSpecialOpeningHours(specialOpeningHours, date)
    return if (special == null) {
        OpeningPeriods(
                periods = openingHours.getOpeningDayHours(date.dayOfWeek).periods
        )
    } else {
        // A closed special day gives no periods but keeps special = true, so callers can tell it
        // apart from a regular day without hours.
        if (special.closed) {
            OpeningPeriods(periods = emptyList<OpeningPeriod>(), special = true)
        } else {
            OpeningPeriods(periods = special.periods, special = true)
        }
    }
}

/**
 * Search in [Store] the [OpeningPeriods] of a store for the given [LocalDate]
 *
 * @param date The date of interest to get the schedules of a store
 *
 * @return Scheduled [OpeningPeriods] of the store for the given [LocalDate]
 */
fun Store.getOpeningPeriods(date: LocalDate): OpeningPeriods {
    return getOpeningPeriods(openingHours, specialOpeningHours, date)
}

/**
 * Same rules as getOpeningPeriods, but using the drive lists.
 */
fun Store.getDriveOpeningPeriods(date: LocalDate): OpeningPeriods =
    getOpeningPeriods(
        driveOpeningHours,
        driveSpecialOpeningHours,
        date
    )

/**
 * Only the weekly schedule is checked, not special hours. A null period list counts as no periods.
 */
fun Store.hasOpeningPeriods(): Boolean = with(openingHours) {
    !monday.periods.isNullOrEmpty() ||
        !tuesday.periods.isNullOrEmpty() ||
        !wednesday.periods.isNullOrEmpty() ||
        !thursday.periods.isNullOrEmpty() ||
        !friday.periods.isNullOrEmpty() ||
        !saturday.periods.isNullOrEmpty() ||
        !sunday.periods.isNullOrEmpty()
}

/**
 * Simply returns the [OpeningDayHours] for the given [DayOfWeek]
 */
private fun OpeningHours.getOpeningDayHours(day: DayOfWeek): OpeningDayHours {
    return when (day) {
        DayOfWeek.MONDAY -> monday
        DayOfWeek.TUESDAY -> tuesday
        DayOfWeek.WEDNESDAY -> wednesday
        DayOfWeek.THURSDAY -> thursday
        DayOfWeek.FRIDAY -> friday
        DayOfWeek.SATURDAY -> saturday
        DayOfWeek.SUNDAY -> sunday
    }
}

/**
 * Try to find [SpecialOpeningHours] for a given [LocalDate] into the given special opening hours
 *
 * @param date The date we want to get its corresponding [SpecialOpeningHours] of a store
 *
 * @return [SpecialOpeningHours] for the store at the given date or `null` if none are set
 */
private fun getSpecialOpeningHours(specialOpeningHours: List<SpecialOpeningHours>?,
                                   date: LocalDate): SpecialOpeningHours? {
    // If special ranges overlap, the first matching entry in list order wins. Both startDate and
    // endDate are included.
    return specialOpeningHours?.find { date.isBetween(it.startDate, it.endDate) }
}

/**
 * Check if a [LocalTime] is between two [LocalTime]s
 *
 * @param start The earliest time to be checked against
 * @param end The latest time to be checked against
 *
 * @return `true` if the time is between or equals to specified [LocalTime]s or `false` otherwise
 */
fun org.threeten.bp.LocalTime.isBetween(start: org.threeten.bp.LocalTime, end: org.threeten.bp.LocalTime, inclusive: Boolean = true): Boolean {
    // For 09:00 to 12:00, 12:00 returns true when inclusive and false when not.
    return if (inclusive) (!isBefore(start) && !isAfter(end)) else (isAfter(start) && isBefore(end))
}

/**
 * Check if a [LocalDate] is between two [LocalDate]s
 *
 * @param start The earliest date to be checked against
 * @param end The latest date to be checked against
 *
 * @return `true` if the date is between or equals to specified [LocalDate]s or `false` otherwise
 */
fun org.threeten.bp.LocalDate.isBetween(start: LocalDate, end: LocalDate,
                                        inclusive: Boolean = true): Boolean {
    return if (inclusive) (!isBefore(start) && !isAfter(end)) else (isAfter(start) && isBefore(end))
}

/**
 * Parse a [org.threeten.bp.LocalDate] to a day label
 *
 * @return day label capitalized.
 */
fun org.threeten.bp.LocalDate.toStoreDayLabel(): String {
    // The day name comes from the formatter's default locale, so it changes with the device
    // language.
    return day.format(this).capitalize()
}

/**
 * Take a [org.threeten.bp.LocalDate] to return a mix between day label and date
 *
 * @return the formated result
 */
fun org.threeten.bp.LocalDate.toDayPlusShortDate(): String {
    return dayDate.format(this).capitalize()
}

/**
 * The day name and month name come from the formatter's default locale. The day of month is not
 * padded, and the year is written with four digits.
 */
val FULL_LITERAL_DATE_FORMATTER =
    DateTimeFormatterBuilder().appendText(ChronoField.DAY_OF_WEEK, TextStyle.FULL).appendLiteral(" ").appendValue(ChronoField.DAY_OF_MONTH)
        .appendLiteral(" ").appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL).appendLiteral(" ").appendValue(ChronoField.YEAR, 4).toFormatter()

fun LocalDate.toFullLiteral(): String = FULL_LITERAL_DATE_FORMATTER.format(this).capitalize()

/**
 * Convert time to human readable string: '09:00'
 *
 * @return Formatted store hour label
 */
fun org.threeten.bp.LocalTime.toStoreLabel(): String {
    return storeHoursFormatter.format(this)
}
/**
 * Convert to human readable string: '09:00 - 21:00 / 21:00 - 23:00'
 *
 * @param separator String separator between two [OpeningPeriod]s (optional param: " / " by default)
 *
 * @return Formatted store hour label
 */
fun Collection<OpeningPeriod>.toLabel(separator: String = " / "): String {
    // Sorting by openTime makes the label independent of input order. An empty collection gives an
    // empty string.
    return sortedBy { it.openTime }.joinToString(separator = separator) {
        "${it.openTime.toStoreLabel()} - ${it.closeTime.toStoreLabel()}"
    }
}

/**
 * Hour and minute are padded to two digits, so 9:05 becomes "09:05".
 */
private val storeHoursFormatter = DateTimeFormatterBuilder()
        .appendValue(ChronoField.HOUR_OF_DAY, 2)
        .appendLiteral(':')
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2).toFormatter()

private val day = DateTimeFormatterBuilder().appendText(ChronoField.DAY_OF_WEEK, TextStyle.FULL).toFormatter()

/**
 * The full day name is followed by day and month, each padded to two digits. The year is omitted.
 */
private val dayDate = DateTimeFormatterBuilder().appendText(ChronoField.DAY_OF_WEEK, TextStyle.FULL)
        .appendLiteral(" ").appendValue(ChronoField.DAY_OF_MONTH, 2)
        .appendLiteral("/").appendValue(ChronoField.MONTH_OF_YEAR, 2)
        .toFormatter()
/**
 * The month name depends on the default locale, as with the day formatter.
 */
private val dateWithFullSpelledMonth = DateTimeFormatterBuilder()
        .appendValue(ChronoField.DAY_OF_MONTH, 2)
        .appendLiteral(" ")
        .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
        .appendLiteral(" ")
        .appendValue(ChronoField.YEAR)
        .toFormatter()

private val dateWithSlashSeparator = DateTimeFormatterBuilder()
        .appendValue(ChronoField.DAY_OF_MONTH, 2)
        .appendLiteral("/")
        .appendValue(ChronoField.MONTH_OF_YEAR, 2)
        .appendLiteral("/")
        .appendValue(ChronoField.YEAR)
        .toFormatter()


/**
 * Convert a date to string with format like '02/08/2020'
 */
fun org.threeten.bp.LocalDate.withSlashSeparator(): String {
    return dateWithSlashSeparator.format(this)
}

/**
 * Convert date to human readable string: '14 February 2017'
 *
 * @return Formatted store date
 */
fun org.threeten.bp.LocalDate.toFullSpelledMonth(): String {
    return dateWithFullSpelledMonth.format(this)
}
